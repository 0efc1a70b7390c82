package chat.group

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.interfaces.IChannelInfoListener
import com.cyrovio.imsdk.interfaces.IChannelMemberListResult
import com.cyrovio.imsdk.interfaces.IGetChannelInfo
import com.cyrovio.imsdk.interfaces.IGetChannelMemberList
import com.cyrovio.imsdk.interfaces.ISyncChannelMembers

/**
 * The SDK providers for groups (channel type 2), answered over HTTP by [ChannelMemberRepository]:
 * group info (saved as the channel), member sync (after a memberUpdate CMD or when a group opens)
 * and member pages. Other channel types are left to the app's other providers.
 */
class GroupSyncProviders : IGetChannelInfo, ISyncChannelMembers, IGetChannelMemberList {

    override fun onGetChannelInfo(channelID: String?, channelType: Byte, listener: IChannelInfoListener?): WKChannel? {
        if (channelID.isNullOrEmpty()) return null
        // The SDK holds one channel-info provider: other types go to the chat kit's (ChatCallbacks 20).
        if (channelType.toInt() != 2) return app.chat.callback.ChatCallbacks(20).onGetChannelInfo(channelID, channelType, listener)
        ChannelMemberRepository.fetchGroupInfo(channelID) { code, _ ->
            if (code == 200) listener?.onResult(WKIM.getInstance().channelManager.getChannel(channelID, channelType))
        }
        return null
    }

    override fun onSyncChannelMembers(channelID: String?, channelType: Byte) {
        if (!channelID.isNullOrEmpty() && channelType.toInt() == 2) {
            ChannelMemberRepository.syncGroupMembers(channelID, null)
        }
    }

    override fun request(channelID: String?, channelType: Byte, searchKey: String?, page: Int, limit: Int, result: IChannelMemberListResult?) {
        if (channelID.isNullOrEmpty() || channelType.toInt() != 2) {
            result?.onResult(ArrayList())
            return
        }
        ChannelMemberRepository.getChannelMembers(channelID, searchKey, page, limit) { list -> result?.onResult(list) }
    }

    companion object {
        /** Registers the providers with the SDK (once, at start-up). */
        @JvmStatic
        fun register() {
            val providers = GroupSyncProviders()
            val im = WKIM.getInstance()
            im.channelManager.addOnGetChannelInfoListener(providers)
            im.channelMembersManager.addOnSyncChannelMembers(providers)
            im.channelMembersManager.addOnGetChannelMembersListener(providers)
        }
    }
}
