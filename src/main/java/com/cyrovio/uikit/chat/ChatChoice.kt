package com.cyrovio.uikit.chat

import com.cyrovio.imsdk.entity.WKChannel

/**
 * Rows test selection by channel.channelID, not by name.
 */
data class ChatChoice(
    val channel: WKChannel,
    val name: String,
    val disabled: Boolean,
)

/** The choice of a chat under the name the choose-chat actions use. */
typealias ChannelChoice = ChatChoice
