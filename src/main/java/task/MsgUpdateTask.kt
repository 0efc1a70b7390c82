package task

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatDetailScreenUtils
import com.cyrovio.uikit.chat.ChatMsgUi

/**
 * A refreshed IM message (status, edit, reactions, receipts) brought into the open chat's list on
 * the main thread. Kind 2, the only one: the item with the same client number or message id is
 * rebuilt in place; a message not in the list yet is kept in [pending] under its client number
 * (else its message id), and the new-message task puts it in once the item shows up.
 */
class MsgUpdateTask(
    private val clientMsgNo: String,
    private val messageId: String,
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val msg: WKMsg,
    private val loginUid: String,
    private val pending: HashMap<String, WKMsg>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        val index = ChatDetailScreenUtils.indexOfMessage(messages, clientMsgNo, messageId)
        if (index >= 0) {
            messages[index] = ChatDetailScreenUtils.toChatItem(msg, loginUid)
        } else {
            pending[clientMsgNo.ifEmpty { messageId }] = msg
        }
    }
}
