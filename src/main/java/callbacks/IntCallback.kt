package callbacks

import android.content.Intent
import app.sort.Callback
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKMsgExtra
import app.chat.util.BottomSheetDialogs
import app.chat.util.SharedInstanceHolder
import com.xiaomi.mipush.sdk.l_2
import reaction.AdvancedCallbacks

/**
 * Endpoint handlers by [kind]: 17 chat_pwd_view (the chat password row of a group's settings);
 * with the advanced module, message_edit (the "编辑" item of a message's long-press menu, for the
 * user's own text messages).
 */
class IntCallback(val kind: Int, val module: l_2?) : Callback {
    constructor(kind: Int) : this(kind, null)

    constructor(module: l_2) : this(KIND_MESSAGE_EDIT, module)

    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> AdvancedCallbacks.channelRow(value, R.string.chat_pwd) { context, channel ->
            val intent = Intent().setClassName(context.packageName, "com.cyrovio.security.ui.ChatPwdComposeActivity")
            intent.putExtra("channelID", channel.channelID)
            intent.putExtra("channelType", channel.channelType)
            intent
        }
        KIND_MESSAGE_EDIT -> {
            val msg = value as? WKMsg
            if (msg != null && msg.type == 1 && msg.fromUID == AppConfig.getUid()) {
                val context = app.AppContextHolder.instance.getContext()
                PopupMenuItem(context.getString(R.string.edit_msg), R.mipmap.msg_copy, EditClick(msg))
            } else {
                null
            }
        }
        else -> null
    }

    /** Asks for the new text on the screen in front; the edit goes out through "editMsg". */
    private class EditClick(val msg: WKMsg) : PopupMenuItem.IClick {
        override fun onClick() {
            val activity = SharedInstanceHolder.currentActivity ?: return
            val text = msg.baseContentMsgModel?.getDisplayContent() ?: ""
            BottomSheetDialogs.showInputDialog(activity, activity.getString(R.string.edit_msg), null, text, "", 0) { edited ->
                if (edited.isNotBlank() && edited != text) {
                    val extra = WKMsgExtra()
                    extra.messageID = msg.messageID
                    extra.channelID = msg.channelID
                    extra.channelType = msg.channelType
                    extra.contentEdit = edited
                    ConstantsHolder.lock.invoke(extra, "editMsg")
                }
            }
        }
    }

    companion object {
        const val KIND_MESSAGE_EDIT = 1
    }
}
