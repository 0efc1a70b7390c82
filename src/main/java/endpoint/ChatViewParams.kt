package endpoint

/** What the "chat_show_chat_view" endpoint opens, under the name the member search builds it by. */
typealias ChatViewParams = app.channel.ChannelClickData
