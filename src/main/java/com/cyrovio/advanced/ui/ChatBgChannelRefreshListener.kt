package com.cyrovio.advanced.ui

import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.interfaces.IRefreshChannel

/**
 * Keeps the background list's selection ([selectedUrl]) on the channel's background: when the
 * channel [channelID]/[channelType] is refreshed (a background applied from the preview), its
 * chat_bg_url is read again.
 */
class ChatBgChannelRefreshListener(
    private val channelID: String,
    private val channelType: Byte,
    private val selectedUrl: MutableState<String?>,
) : IRefreshChannel {
    override fun onRefreshChannel(channel: WKChannel?, isEnd: Boolean) {
        if (channel == null || channel.channelID != channelID || channel.channelType != channelType) return
        selectedUrl.value = chatBgUrl(channelID, channelType)
    }
}
