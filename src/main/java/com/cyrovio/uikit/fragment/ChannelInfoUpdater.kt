/*
 * Copies refreshed data for one channel into two Compose states. Only a refresh for the matching
 * channel ID with type 1 counts, and it replaces each value only when the new one is non-empty.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.interfaces.IRefreshChannel

internal class ChannelInfoUpdater(
    private val nameState: MutableState<String>,
    private val shortNoState: MutableState<String>,
    private val channelId: String
) : IRefreshChannel {
    override fun onRefreshChannel(channel: WKChannel?, removed: Boolean) {
        if ((channel != null) && (channel.channelID == this.channelId) && (channel.channelType
                .toInt() == 1)
        ) {
            if ((channel.channelName != null) && (channel.channelName.length != 0)) {
                this.nameState.value = channel.channelName
            }
            // The extra is turned into text with toString. If the key is missing or the text is
            // empty, the old short number stays.
            val infoJson = channel.remoteExtraMap?.get("short_no")?.toString()
            if ((infoJson != null) && (infoJson.length != 0)) {
                this.shortNoState.value = infoJson
            }
        }
    }
}
