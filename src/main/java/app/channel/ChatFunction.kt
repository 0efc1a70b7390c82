package app.channel

import app.chat.ChatContext

/** A function of the chat screen's panel (the red packet entry): what a tap does in the open chat. */
interface ChatFunction {
    fun onClick(chat: ChatContext?)
}
