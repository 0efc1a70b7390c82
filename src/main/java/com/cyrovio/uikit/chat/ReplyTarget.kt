package com.cyrovio.uikit.chat

/**
 * Identifies the message being replied to, plus its displayed name and preview.
 */
data class ReplyTarget(
    val clientMsgNO: String,
    val messageID: String,
    val name: String,
    val preview: String,
) {
    // The ids under the spellings the send action reads.
    val clientMsgNo: String get() = clientMsgNO
    val messageId: String get() = messageID
    // The shown name and text under the names the reply bar reads.
    val senderName: String get() = name
    val content: String get() = preview
}

/** The reply target under the name the chat body reads it by. */
typealias ReplyMessage = ReplyTarget
