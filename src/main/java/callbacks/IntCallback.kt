package callbacks

import app.sort.Callback
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.base.ui.components.SwitchView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKChannelExtras
import com.cyrovio.imsdk.entity.WKMsgExtra
import com.cyrovio.imsdk.manager.ChannelCallbackAdapter
import app.chat.util.BottomSheetDialogs
import app.chat.util.SharedInstanceHolder
import com.xiaomi.mipush.sdk.l_2
import param.ChannelViewParam
import reaction.AdvancedCallbacks

/**
 * Endpoint handlers by [kind]: 17 chat_pwd_view (the chat password switch of a group's settings);
 * with the advanced module, message_edit (the "编辑" item of a message's long-press menu, for the
 * user's own text messages).
 */
class IntCallback(val kind: Int, val module: l_2?) : Callback {
    constructor(kind: Int) : this(kind, null)

    constructor(module: l_2) : this(KIND_MESSAGE_EDIT, module)

    override fun invoke(value: Any?): Any? = when (kind) {
        17 -> AdvancedCallbacks.channelOf(value)?.let { channel ->
            // The switch of the chat's password mark, on as the server keeps it (the channel's
            // remote extra); a toggle goes to ChannelCallbackAdapter.onChatPwdToggled.
            val context = (value as? ChannelViewParam)?.parentLayout?.context ?: app.AppContextHolder.instance.getContext()
            val row = SwitchView(context)
            val pad = (16 * context.resources.displayMetrics.density).toInt()
            row.setPadding(pad, pad, pad, pad)
            row.text = context.getString(R.string.chat_pwd)
            row.isChecked = (channel.remoteExtraMap?.get(WKChannelExtras.chatPwdOn) as? Number)?.toInt() == 1
            val adapter = ChannelCallbackAdapter(channel.channelID, channel.channelType, row, 0)
            row.setOnCheckedChangeListener { _, checked -> adapter.onChatPwdToggled(row, checked) }
            row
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
