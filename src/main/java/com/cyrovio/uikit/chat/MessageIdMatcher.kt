/*
 * Matches chat items by key alone, ignoring clientMsgNo and mode.
 */
package com.cyrovio.uikit.chat

class MessageIdMatcher(val target: ChatMsgUi, val mode: Int) : (ChatMsgUi) -> Boolean {
    override fun invoke(it: ChatMsgUi): Boolean = it.key == target.key
}
