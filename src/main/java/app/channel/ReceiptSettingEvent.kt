package app.channel

/** The "send_message" event under the name the chat activity uses. */
typealias ReceiptSettingEvent = com.cyrovio.base.endpoint.entity.MsgReceiptUpdate
