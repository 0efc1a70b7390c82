package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import com.cyrovio.imsdk.manager.ChannelManager
import com.cyrovio.imsdk.manager.ChannelMembersManager

/**
 * The app's DisposableEffect results that hold one IM manager, told apart by kind:
 * 18: the me tab's profile: the "me_route_profile" channel info listener;
 * 19: the group blacklist screen (ChatBadgeEffectLambda's other case): the
 *     "group_blacklist_compose" member listener;
 * 15: the chat screen's advanced UI handler (ChatActionHandler2 kind 3): the activity lets it go;
 * 17: the chat screen's session (ChatSessionEffectLambda kind 1): the screenshot watch its
 *     "start_screen_shot" began for the activity (null when none began) stops.
 */
class c_2(private val owner: Any?, private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            18 -> (owner as ChannelManager).removeRefreshChannelInfo("me_route_profile")
            15 -> (owner as com.cyrovio.uikit.chat.ChatDetailActivity?)?.advancedUi = null
            17 -> if (owner != null) app.sort.ConstantsHolder.lock.call(owner, "stop_screen_shot")
            else -> (owner as ChannelMembersManager).removeRefreshChannelMemberInfo("group_blacklist_compose")
        }
    }
}
