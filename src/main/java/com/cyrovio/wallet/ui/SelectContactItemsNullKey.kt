/*
 * A per-channel function that returns null for every channel it is given.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.imsdk.entity.WKChannel

object SelectContactItemsNullKey : Function1<WKChannel, Any?> {
    override fun invoke(p1: WKChannel): Any? {
        return null
    }
}
