package router

import app.channel.ChannelClickData
import app.sort.ConstantsHolder

/** Opens chats through the app's endpoint registry. */
class ChatRouter private constructor() {
    /** Opens the chat [data] names ("chat_show_chat_view"). */
    fun openChat(data: ChannelClickData) {
        ConstantsHolder.lock.dispatch(data, "chat_show_chat_view")
    }

    companion object {
        @JvmField
        val instance = ChatRouter()
    }
}
