package com.cyrovio.base.msgitem

/**
 * Which side a chat row belongs to: a message received from someone else, one the current user
 * sent, or a system notice in the middle.
 */
enum class WKChatIteMsgFromType {
    RECEIVED,
    SEND,
    SYSTEM,
}
