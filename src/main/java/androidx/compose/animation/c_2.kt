package androidx.compose.animation

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrovio.imsdk.manager.ChannelManager
import com.cyrovio.imsdk.manager.ChannelMembersManager
import com.cyrovio.imsdk.manager.MsgManager

/**
 * The chat screen's DisposableEffect results that hold IM listeners to remove, by kind:
 * 6: the message listeners of the open chat: new messages under [key], refreshed and sent
 *    messages under the channel id ([second]);
 * 7: the ban banner's channel and member refresh listeners, both under [key];
 * 8: the group detail's channel refresh listener ("group_detail_compose") and its lifecycle
 *    observer (GroupDetailEffect kind 1).
 */
class c_2(private val first: Any?, private val kind: Int, private val key: String, private val second: Any?) :
    DisposableEffectResult {
    /** Kind 8: [first] the channel manager, then the screen's owner and its observer. */
    constructor(first: Any?, kind: Int, owner: LifecycleOwner, observer: LifecycleObserver) :
        this(first, kind, "group_detail_compose", Pair(owner, observer))

    override fun dispose() {
        when (kind) {
            6 -> {
                val msgManager = first as MsgManager
                val channelId = second as String
                msgManager.removeNewMsgListener(key)
                msgManager.removeRefreshMsgListener(channelId)
                msgManager.removeSendMsgCallBack(channelId)
            }
            8 -> {
                (first as ChannelManager).removeRefreshChannelInfo(key)
                val (owner, observer) = second as Pair<*, *>
                (owner as LifecycleOwner).lifecycle.removeObserver(observer as LifecycleObserver)
            }
            else -> {
                (first as ChannelManager).removeRefreshChannelInfo(key)
                (second as ChannelMembersManager).removeRefreshChannelMemberInfo(key)
            }
        }
    }
}
