/*
 * Maps a lazy-list index to a content type by applying contentType to the channel at that index.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.imsdk.entity.WKChannel

class SelectContactItemsContentType(
    private val contentType: Function1<WKChannel, Any?>,
    private val items: List<WKChannel>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}
