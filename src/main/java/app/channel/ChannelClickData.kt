package app.channel

import android.content.Context

/**
 * What the "chat_show_chat_view" endpoint opens: the chat of [channelId] ([channelType] 1 person,
 * 2 group) from [context], scrolled to [orderSeq] (0 = the newest), in a new task when [isNewTask].
 * The chat screen itself (launcher.ChatLauncher) reads the same values from its intent.
 */
class ChannelClickData(
    @JvmField val context: Context,
    @JvmField val channelId: String,
    @JvmField val channelType: Byte,
    @JvmField val orderSeq: Long,
    @JvmField val isNewTask: Boolean
) {
    /** Message contents to forward into the chat once it is open (a forward to a newly picked person); null = none. */
    @JvmField
    var msgContentList: ArrayList<out android.os.Parcelable>? = null

    /** The newest messages of the chat, forwarding [msgContentList] into it once open. */
    constructor(
        context: Context,
        channelId: String,
        channelType: Byte,
        msgContentList: ArrayList<out android.os.Parcelable>?,
    ) : this(context, channelId, channelType, 0L, false) {
        this.msgContentList = msgContentList
    }
}
