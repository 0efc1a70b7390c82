package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import com.cyrovio.imsdk.manager.ChannelManager
import com.cyrovio.imsdk.manager.ChannelMembersManager

/**
 * The app's DisposableEffect results that hold one IM manager, told apart by kind:
 * 18: the me tab's profile: the "me_route_profile" channel info listener;
 * 19: the group blacklist screen (ChatBadgeEffectLambda's other case): the
 *     "group_blacklist_compose" member listener.
 */
class c_2(private val owner: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            18 -> (owner as ChannelManager).removeRefreshChannelInfo("me_route_profile")
            else -> (owner as ChannelMembersManager).removeRefreshChannelMemberInfo("group_blacklist_compose")
        }
    }
}
