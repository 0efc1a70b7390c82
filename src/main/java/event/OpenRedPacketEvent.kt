package event

/** The red packet message tapped in a chat, as the chat posts it to "open_red_packet". */
typealias OpenRedPacketEvent = app.channel.MessageContext
