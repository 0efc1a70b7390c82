package wallet

import app.action.MultiActionHandler
import app.redpacket.RedPacketModule
import com.cyrovio.base.endpoint.entity.IChatFunctionClick
import conversation.ConversationContext

/**
 * The red packet entry of the chat function panel: the red packet module's chat function opens the
 * send screen for the open chat, with the group's member count.
 */
class RedPacketFunctionClick : IChatFunctionClick {
    override fun onFunctionClick(conversationContext: ConversationContext) {
        MultiActionHandler(RedPacketModule()).onClick(conversationContext)
    }
}
