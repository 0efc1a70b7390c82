package app.channel

/**
 * A message the user withdraws from the chat screen, posted under "chat_withdraw_msg": its server
 * id, its channel and its client number.
 */
data class ForwardMsgData(
    val messageId: String,
    val channelType: Byte,
    val channelId: String,
    val clientMsgNo: String,
)
