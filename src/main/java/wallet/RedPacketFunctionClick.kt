package wallet

import android.content.Intent
import com.cyrovio.base.endpoint.entity.IChatFunctionClick
import com.cyrovio.imsdk.WKIM
import conversation.ConversationContext

/** The red packet entry of the chat function panel: opens the send screen for the open chat. */
class RedPacketFunctionClick : IChatFunctionClick {
    override fun onFunctionClick(conversationContext: ConversationContext) {
        val channelId = conversationContext.intent.getStringExtra("cid") ?: return
        val channelType = conversationContext.intent.getByteExtra("ctype", 1)
        val channel = WKIM.getInstance().channelManager.getChannel(channelId, channelType)
        val intent = Intent().setClassName(conversationContext.packageName, "com.cyrovio.wallet.ui.redpacket.SendRedPacketComposeActivity")
        intent.putExtra("channel_id", channelId)
        intent.putExtra("channel_type", channelType)
        intent.putExtra("channel_name", channel?.channelName ?: "")
        conversationContext.startActivity(intent)
    }
}
