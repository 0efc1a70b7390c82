package listener

import com.cyrovio.imsdk.WKIM

/**
 * Registers the app's providers with the IM SDK. The socket address, conversation and channel
 * message sync and message edit upload go to [IMSyncProviders] (HTTP through MessageModel).
 * The other providers (attachment upload, the store filter, channel and member info, member sync,
 * avatar refresh) are ChatCallbacks' and are registered here once it is in the build:
 * msgManager.addOnUploadAttachListener, addMessageStoreBeforeIntercept,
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
        im.connectionManager.addOnGetIpAndPortListener(providers)
        // Group info, member sync and member pages (channel type 2).
        chat.group.GroupSyncProviders.register()
    }
}
