package com.cyrovio.uikit.chat

/** UI model of one chat message. */
data class ChatMsgUi(
    val key: String,
    val mine: Boolean,
    val fromUID: String,
    val senderName: String,
    val avatarCacheKey: String,
    val body: MessageBody,
    val clientMsgNO: String,
    val messageID: String,
    val orderSeq: Long,
    val timestamp: Long,
    val flame: Boolean,
    /** Snapshot of the replied message; null = not a reply. */
    val reply: ReplyPreview?,
    val status: Int,
    val receipt: Int,
    val readedCount: Int,
    val isPersonal: Boolean,
    val reactions: List<EmojiReaction>,
) {
    // The same fields under the spellings other chat files read.
    val clientMsgNo: String get() = clientMsgNO
    val messageId: String get() = messageID
    val fromUid: String get() = fromUID
    val isMine: Boolean get() = mine
    /** The key the selection lists hold. */
    val id: String get() = key
    /** A system notice can't be picked in multi-select. */
    val disabled: Boolean get() = body is SystemBody
}
