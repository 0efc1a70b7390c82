/*
 * Reacts to channel refreshes in one of two ways, chosen by mode. Target and sink are cast to
 * whatever types that mode needs.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.runtime.MutableIntState
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.imsdk.interfaces.IRefreshChannel
import com.cyrovio.imsdk.manager.ConversationManager
import kotlinx.coroutines.flow.MutableStateFlow

internal class ConvRefreshListener(
    private val target: Any,
    private val sink: Any,
    private val mode: Int
) : IRefreshChannel {
    @Suppress("UNCHECKED_CAST")
    override fun onRefreshChannel(channel: WKChannel?, removed: Boolean) {
        // Mode 0 reloads the whole conversation list into the flow on every refresh, whichever
        // channel changed.
        if (this.mode == 0) {
            ConvUpdater.loadConversations(
                this.target as ConversationManager,
                this.sink as MutableStateFlow<List<WKUIConversationMsg>>
            )
        } else {
            val channelId = this.target as String
            val counter = this.sink as MutableIntState
            // Otherwise, only a type-2 refresh of the given channel ID bumps the counter (for
            // example, 3 becomes 4). This gives observers a change to recompose on.
            if (channel != null && channel.channelID == channelId && channel.channelType.toInt() == 2) {
                val currentValue = counter.intValue
                counter.intValue = currentValue + 1
            }
        }
    }
}
