package listener

import com.cyrovio.imsdk.WKIM

/**
 * Registers the app's providers with the IM SDK. The socket address, conversation and channel
 * message sync and message edit upload go to [IMSyncProviders] (HTTP through MessageModel);
 * a message's attachment (image, file, video cover) is uploaded by ChatCallbacks before it is sent.
 * The other providers (the store filter, channel and member info, member sync,
 * avatar refresh) are ChatCallbacks' and are registered here once they are needed:
 * msgManager.addMessageStoreBeforeIntercept,
 * channelManager.addOnGetChannelInfoListener, addOnRefreshChannelAvatar,
 * channelMembersManager.addOnGetChannelMemberListener, addOnGetChannelMembersListener,
 * addOnSyncChannelMembers, each with ChatCallbacks(20).
 */
object IMListenerInitializer {
    @JvmStatic
    fun init() {
        val providers = IMSyncProviders()
        val im = WKIM.getInstance()
        im.conversationManager.addOnSyncConversationListener(providers)
        im.msgManager.addOnSyncChannelMsgListener(providers)
        im.msgManager.addOnUploadMsgExtraListener(providers)
        im.msgManager.addOnUploadAttachListener(app.chat.callback.ChatCallbacks(20))
        im.connectionManager.addOnGetIpAndPortListener(providers)
        // Group info, member sync and member pages (channel type 2).
        chat.group.GroupSyncProviders.register()
    }
}
