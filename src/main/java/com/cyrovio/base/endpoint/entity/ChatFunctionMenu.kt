package com.cyrovio.base.endpoint.entity

import conversation.ConversationContext

/** What a chat function entry does when tapped in the open chat. */
fun interface IChatFunctionClick {
    fun onFunctionClick(conversationContext: ConversationContext)
}

/**
 * An entry of the chat function panel or tool bar ("chat_function", "wk_chat_tool_bar"): its id,
 * icon, title and what a tap does.
 */
class ChatFunctionMenu(
    @JvmField val sid: String,
    @JvmField val imgResourceID: Int,
    @JvmField val text: String?,
    @JvmField val iChatFunctionClick: IChatFunctionClick?,
)
