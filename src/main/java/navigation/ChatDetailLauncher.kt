package navigation

import android.content.Context
import com.cyrovio.uikit.chat.ChatDetailActivity

/** Opens the chat with a channel (the user card's "发消息"). */
object ChatDetailLauncher {
    @JvmStatic
    fun start(channelType: Byte, context: Context, channelId: String) =
        ChatDetailActivity.openChat(channelType, context, channelId)
}
