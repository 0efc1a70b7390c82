package app.channel

import android.content.Context

/**
 * What the "chat_show_chat_view" endpoint opens: the chat of [channelId] ([channelType] 1 person,
 * 2 group) from [context], scrolled to [orderSeq] (0 = the newest), in a new task when [isNewTask].
 */
class ChannelClickData(
    @JvmField val context: Context,
    @JvmField val channelId: String,
    @JvmField val channelType: Byte,
    @JvmField val orderSeq: Long,
    @JvmField val isNewTask: Boolean
)
