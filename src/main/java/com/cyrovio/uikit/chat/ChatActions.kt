package com.cyrovio.uikit.chat

/**
 * What the chat screen's messages do when acted on: the long-press menu (copy, delete, withdraw,
 * select text, reply, forward, favorite, flame), taps on parts of a bubble (sender, voice, card,
 * red packet, quoted reply, merged forward, file, video, @mention), picking a message in
 * multi-select, and emoji reactions. The screen builds it once per chat from its callbacks.
 */
class ChatActions(
    val onCopy: (String) -> Any?,
    val onDelete: (ChatMsgUi) -> Any?,
    val onRevoke: (ChatMsgUi) -> Any?,
    val onSenderClick: (String) -> Any?,
    val onVoiceClick: (VoiceBody, String) -> Any?,
    val onCardClick: (String) -> Any?,
    val onMultiSelect: (String) -> Any?,
    val onBodyClick: (ChatMsgUi) -> Any?,
    val onReply: (ChatMsgUi) -> Any?,
    val onReplyClick: (String) -> Any?,
    val onForward: (ChatMsgUi) -> Any?,
    val onMessageClick: (String) -> Any?,
    val onFileClick: (String) -> Any?,
    val onVideoClick: (VideoBody) -> Any?,
    val onFlame: (ChatMsgUi) -> Any?,
    val onMentionClick: (String) -> Any?,
    val onFavorite: (ChatMsgUi) -> Any?,
    val onSelect: (ChatMsgUi) -> Any?,
    val onEmojiReact: (ChatMsgUi, String) -> Any?,
) {
    /** The key of the message whose long-press menu is open; null while none is. */
    val menuKey: androidx.compose.runtime.MutableState<String?> = androidx.compose.runtime.mutableStateOf(null)

    /** A long press on a message opens its menu (copy, reply, forward, ... delete). */
    val onMessageLongClick: (ChatMsgUi) -> Any? = { menuKey.value = it.key }

    /** Reacts to [msg] with [emoji]. */
    fun onEmoji(msg: ChatMsgUi, emoji: String) {
        onEmojiReact(msg, emoji)
    }
}

/** The message actions under the name the chat's bubbles and menus take them by. */
typealias ChatViewModel = ChatActions
