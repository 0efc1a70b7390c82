package app.channel

/** The read messages of a channel that the chat screen posts under "read_msg". */
typealias ChannelPayload = com.cyrovio.base.endpoint.entity.ReadMsgMenu
