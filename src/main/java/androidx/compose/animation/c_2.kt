package androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import com.cyrovio.imsdk.manager.ChannelManager
import com.cyrovio.imsdk.manager.ChannelMembersManager
import com.cyrovio.imsdk.manager.MsgManager

/**
 * The chat screen's DisposableEffect results that hold IM listeners to remove, by kind:
 * 6: the message listeners of the open chat: new messages under [key], refreshed and sent
 *    messages under the channel id ([second]);
 * 7: the ban banner's channel and member refresh listeners, both under [key].
 */
class c_2(private val first: Any?, private val kind: Int, private val key: String, private val second: Any?) :
    DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            6 -> {
                val msgManager = first as MsgManager
                val channelId = second as String
                msgManager.removeNewMsgListener(key)
                msgManager.removeRefreshMsgListener(channelId)
                msgManager.removeSendMsgCallBack(channelId)
            }
            else -> {
                (first as ChannelManager).removeRefreshChannelInfo(key)
                (second as ChannelMembersManager).removeRefreshChannelMemberInfo(key)
            }
        }
    }
}
