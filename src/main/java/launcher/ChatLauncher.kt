package launcher

import android.app.Activity
import android.content.Intent
import app.channel.ChannelClickData

/** Opens the chat screen (ChatDetailActivity) for a [ChannelClickData]. */
object ChatLauncher {
    private const val CHAT_DETAIL = "com.cyrovio.uikit.chat.ChatDetailActivity"

    /**
     * The screen reads the channel from "cid" / "ctype", the message to scroll to from
     * "tipsOrderSeq" and the contents to forward from "msgContentList".
     */
    @JvmStatic
    fun startChat(data: ChannelClickData) {
        val context = data.context
        val intent = Intent().setClassName(context, CHAT_DETAIL)
            .putExtra("cid", data.channelId)
            .putExtra("ctype", data.channelType)
        if (data.orderSeq != 0L) intent.putExtra("tipsOrderSeq", data.orderSeq)
        data.msgContentList?.let { intent.putParcelableArrayListExtra("msgContentList", ArrayList(it)) }
        if (data.isNewTask || context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
