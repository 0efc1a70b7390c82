package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.manager.ChannelManager
import com.cyrovio.imsdk.manager.ChannelMembersManager
import com.cyrovio.imsdk.manager.ConnectionManager
import com.cyrovio.imsdk.manager.ConversationManager

/**
 * The app's DisposableEffect results that hold two things to undo when the effect leaves,
 * told apart by kind:
 * 11: the home shell's chat badge (ChatBadgeEffectLambda case 0): the "l8app_badge" listeners of
 *     the conversation (refresh, delete), connection and message managers;
 * 12-15: a lifecycle observer added to its owner (chat screens, login screens): removed again;
 * 16: the group manage screen: the "group_manage_compose" channel and member listeners.
 */
class g0_2(private val first: Any?, private val second: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            11 -> {
                val conversationManager = first as ConversationManager
                conversationManager.removeOnRefreshMsgListListener("l8app_badge")
                conversationManager.removeOnDeleteMsgListener("l8app_badge")
                (second as ConnectionManager).removeOnConnectionStatusListener("l8app_badge")
                WKIM.getInstance().msgManager.removeRefreshMsgListener("l8app_badge")
            }
            12, 13, 14, 15 -> (first as LifecycleOwner).lifecycle.removeObserver(second as LifecycleObserver)
            else -> {
                (first as ChannelManager).removeRefreshChannelInfo("group_manage_compose")
                (second as ChannelMembersManager).removeRefreshChannelMemberInfo("group_manage_compose")
            }
        }
    }
}
