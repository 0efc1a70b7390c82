package com.cyrovio.uikit.chat

/** The chat message UI model under the other names the chat files use. */
typealias ChatItem = ChatMsgUi
typealias UIChatMsg = ChatMsgUi
typealias EmojiReaction = ReactionUi
