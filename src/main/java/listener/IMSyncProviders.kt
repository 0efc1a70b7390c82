/*
 * Forwards the IM SDK's provider callbacks to MessageModel.instance, one call each, with no state
 * of its own. IMListenerInitializer.init builds one instance and registers it for the socket
 * address, conversation sync, channel message sync and edit upload.
 */
package listener

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKMsgExtra
import com.cyrovio.imsdk.interfaces.IGetIpAndPort
import com.cyrovio.imsdk.interfaces.IGetSocketIpAndPortListener
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgListener
import com.cyrovio.imsdk.interfaces.ISyncConversationChat
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack
import com.cyrovio.imsdk.interfaces.IUploadMsgExtraListener
import model.MessageModel
import socket.IpAndPortCallback

/**
 * The SDK providers answered over HTTP by [MessageModel]: the socket address, conversation and
 * channel message sync, and message edits (the same bodies as ChatCallbacks' provider methods).
 */
class IMSyncProviders : IGetIpAndPort, ISyncConversationChat, ISyncChannelMsgListener, IUploadMsgExtraListener {

    override fun getIP(listener: IGetSocketIpAndPortListener?) {
        MessageModel.instance.fetchSocketAddress(IpAndPortCallback(listener, 12))
    }

    override fun syncConversationChat(conversationLastMsgs: String?, msgType: Int, timestamp: Long, listener: ISyncConversationChatBack?) {
        // The arguments go through in the SDK's order, a null listener or last-message string
        // included.
        MessageModel.instance.syncConversation(conversationLastMsgs, msgType, timestamp, listener)
    }

    override fun syncChannelMsgs(
        channelID: String?,
        channelType: Byte,
        startMsgSeq: Long,
        endMsgSeq: Long,
        limit: Int,
        pullMode: Int,
        back: ISyncChannelMsgBack?
    ) {
        // All seven arguments pass through unchanged, so the page bounds and pull mode stay the
        // SDK's.
        MessageModel.instance.syncChannelMsgs(channelID, channelType, startMsgSeq, endMsgSeq, limit, pullMode, back)
    }

    override fun onUpload(msgEit: WKMsgExtra?) {
        // With a null extra, nothing is uploaded.
        val extra = msgEit ?: return
        // The seq comes from the locally stored message; when no message with that id is stored, 0
        // is sent.
        val messageSeq = WKIM.getInstance().msgManager.getWithMessageID(extra.messageID)?.messageSeq ?: 0
        MessageModel.instance.editMessage(extra.messageID, messageSeq, extra.channelID, extra.channelType, extra.contentEdit)
    }
}
