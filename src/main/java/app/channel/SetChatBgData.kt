package app.channel

import com.cyrovio.base.endpoint.entity.ChooseChatMenu

/**
 * A "chat_show_choose_chat" request as its senders build it: who hears the chosen chats
 * ([callback]) and what is forwarded to them ([messages], the payload).
 */
class SetChatBgData(callback: Any?, payload: Any?) : ChooseChatMenu(payload, callback) {
    constructor() : this(null, null)

    var messages: Any?
        get() = payload
        set(value) {
            payload = value
        }
}
