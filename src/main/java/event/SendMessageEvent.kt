package event

/** The "send_message" event under the name the chat input uses. */
typealias SendMessageEvent = com.cyrovio.base.endpoint.entity.MsgReceiptUpdate
