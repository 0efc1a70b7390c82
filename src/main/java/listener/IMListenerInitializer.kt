package listener

import app.chat.callback.ChatCallbacks
import com.cyrovio.imsdk.WKIM

/**
 * Registers the app's providers with the IM SDK: conversation and channel message sync, attachment
 * upload, message edit upload, channel and member info, member sync, avatar refresh, the socket
 * address and the store filter. All are answered by [ChatCallbacks], whose provider methods do not
 * depend on its variant.
 */
object IMListenerInitializer {
    @JvmStatic
    fun init() {
        val providers = ChatCallbacks(20)
        val im = WKIM.getInstance()
        im.conversationManager.addOnSyncConversationListener(providers)
        im.msgManager.addOnSyncChannelMsgListener(providers)
        im.msgManager.addOnUploadAttachListener(providers)
        im.msgManager.addOnUploadMsgExtraListener(providers)
        im.msgManager.addMessageStoreBeforeIntercept(providers)
        im.channelManager.addOnGetChannelInfoListener(providers)
        im.channelManager.addOnRefreshChannelAvatar(providers)
        im.channelMembersManager.addOnGetChannelMemberListener(providers)
        im.channelMembersManager.addOnGetChannelMembersListener(providers)
        im.channelMembersManager.addOnSyncChannelMembers(providers)
        im.connectionManager.addOnGetIpAndPortListener(providers)
    }
}
