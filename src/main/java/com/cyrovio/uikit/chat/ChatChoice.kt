package com.cyrovio.uikit.chat

import com.cyrovio.imsdk.entity.WKChannel

/**
 * Rows test selection by channel.channelID, not by name.
 */
internal data class ChatChoice(
    val channel: WKChannel,
    val name: String,
    val disabled: Boolean,
)
