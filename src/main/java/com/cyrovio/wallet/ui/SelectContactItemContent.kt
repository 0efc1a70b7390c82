/*
 * Renders the channel at the given index as a row whose click passes that same channel to onPick.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.cyrovio.imsdk.entity.WKChannel

class SelectContactItemContent(
    private val items: List<WKChannel>,
    private val onPick: Function1<WKChannel, Unit>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val channel = items[index]

        ChannelItem(channel) { onPick(channel) }
    }
}
