package chatmenu

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.AppContextHolder
import app.chat.callback.ForwardSession
import app.chat.callback.ForwardSessionHolder
import com.cyrovio.base.endpoint.entity.IChatFunctionClick
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKSyncChannelMsg
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import com.cyrovio.uikit.chat.msgmodel.WKCardContent
import conversation.ConversationContext

/**
 * The chat menu's callbacks; [variant] selects the behaviour:
 * 21 the "chooseCard" chat function (pick chats, send each person as a card into the open chat),
 * 25 the result of a channel message sync ("chat_withdraw_msg"),
 * 29 the "start group chat" entry of the tab menu (contact picker in group mode).
 */
class ChatMenuCallbacks(val variant: Int) : IChatFunctionClick, ISyncChannelMsgBack, PopupMenuItem.IClick {

    override fun onFunctionClick(conversationContext: ConversationContext) {
        val chat: Activity = conversationContext
        val channelID = chat.intent.getStringExtra("cid") ?: ""
        val channelType = chat.intent.getByteExtra("ctype", 1)
        // The chooser answers the waiting task with the chats picked; each person chat becomes a
        // card in the open chat.
        ForwardSessionHolder.session.pendingTargets = null
        ForwardSessionHolder.session.pendingTask = ForwardSession.PendingTask(CardResultListener(channelID, channelType))
        val intent = Intent()
        intent.setClassName(chat, "com.cyrovio.uikit.chat.ChooseChatActivity")
        intent.putExtra("isChoose", true)
        chat.startActivity(intent)
    }

    /**
     * Stores the synced page: new messages are saved, known ones take the server's extras (a
     * withdrawn message gets its revoke flag); the chat refreshes each. A failed sync (null) does
     * nothing.
     */
    override fun onBack(result: WKSyncChannelMsg?) {
        val recents = result?.messages ?: return
        val msgManager = WKIM.getInstance().msgManager
        val newMsgs = ArrayList<WKMsg>()
        val known = ArrayList<Any>()
        for (recent in recents) {
            val msg = msgManager.fromSyncRecent(recent)
            if (msg.type == 99) {
                continue
            }
            if (msgManager.getWithClientMsgNO(msg.clientMsgNO) == null) {
                newMsgs.add(msg)
            } else {
                known.add(recent)
            }
        }
        msgManager.saveMsgs(newMsgs)
        for (msg in newMsgs) {
            msgManager.setRefreshMsg(msg, true)
        }
        msgManager.saveRemoteExtraMsg(null, known)
    }

    override fun onClick() {
        // From the Application's context the picker needs a new task.
        val context: Context = AppContextHolder.instance.getContext()
        val intent = Intent()
        intent.setClassName(context, "com.cyrovio.uikit.contacts.ChooseContactsActivity")
        intent.putExtra("type", 0)
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /** Sends each chosen person chat as a card to the chat the card was asked for. */
    private class CardResultListener(val channelID: String, val channelType: Byte) : app.channel.ResultListener {
        override fun onResult(result: ArrayList<*>) {
            val target = WKChannel(channelID, channelType)
            for (item in result) {
                val channel = item as? WKChannel ?: continue
                if (channel.channelType.toInt() != 1) {
                    continue
                }
                val card = WKCardContent()
                card.uid = channel.channelID
                card.name = if (!channel.channelRemark.isNullOrEmpty()) channel.channelRemark else channel.channelName ?: ""
                card.avatar = channel.avatar ?: ""
                // The vercode lets the receiver add the person from the card (as ShareTargetHandler copies it).
                (channel.remoteExtraMap?.get("vercode") as? String)?.let { card.vercode = it }
                WKIM.getInstance().msgManager.send(card, target)
            }
        }
    }
}
