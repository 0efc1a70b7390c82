/*
 * Maps a lazy-list index to a key by applying key to the channel there.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.imsdk.entity.WKChannel

class SelectContactItemsKey(
    private val key: Function1<WKChannel, Any>,
    private val items: List<WKChannel>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key.invoke(items[index])
}
