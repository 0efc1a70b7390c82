package com.cyrovio.uikit.chat

import android.os.Bundle
import androidx.compose.runtime.internal.composableLambdaInstance
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.msgmodel.WKMultiForwardContent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 合并转发详情：the messages of one merged forward (type 11), opened from its bubble with the
 * record's "client_msg_no". The title bar reads "群聊的聊天记录" or "X和Y的聊天记录" and its back
 * button closes the screen; the record's messages follow, one row each. A revoke of the record
 * closes the screen (MessageRevokeListener).
 */
class ChatMultiForwardDetailComposeActivity : L8ComposeActivity() {

    /** The client_msg_no of the record shown here. */
    var clientMsgNo: String = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clientMsgNo = intent.getStringExtra("client_msg_no") ?: ""
        val msg = if (clientMsgNo.isEmpty()) null else WKIM.getInstance().msgManager.getWithClientMsgNO(clientMsgNo)
        // A record that is not stored here, or is no merged forward, has nothing to show.
        val content = msg?.baseContentMsgModel as? WKMultiForwardContent
        if (content == null) {
            finish()
            return
        }
        val title = if (content.channelType.toInt() == 2) {
            getString(R.string.group_chat_record)
        } else {
            val names = content.userList.map { it.channelName ?: "" }.filter { it.isNotEmpty() }.distinct().take(2)
            getString(R.string.chat_record_of, names.joinToString("和"))
        }
        val msgs = content.msgList
        // Messages of more than one day show their full date and time, otherwise the time of day.
        val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        val showDetailTime = msgs.map { dayFormat.format(Date(it.timestamp * 1000)) }.distinct().size > 1

        WKIM.getInstance().cmdManager.addCmdListener(CMD_LISTENER_KEY, MessageRevokeListener(this))
        setL8Content(composableLambdaInstance(-1391431652, true, ChatForwardDialogContent(title, msgs, showDetailTime, this)))
    }

    override fun onDestroy() {
        super.onDestroy()
        WKIM.getInstance().cmdManager.removeCmdListener(CMD_LISTENER_KEY)
    }

    private companion object {
        const val CMD_LISTENER_KEY = "chat_multi_forward_detail"
    }
}
