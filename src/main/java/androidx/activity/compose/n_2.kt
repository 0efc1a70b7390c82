package androidx.activity.compose

import androidx.compose.runtime.DisposableEffectResult
import app.sort.ConstantsHolder
import com.cyrovio.imsdk.WKIM

/**
 * The app's onDispose steps of its DisposableEffects, merged under this name; [kind] picks which.
 * 3: the chat background list stops hearing channel refreshes. 4: the disconnect screen saver stops
 * hearing the connection status and "close_disconnect_screen". 5: the chat screen's pinned-bar and
 * tip handlers and the bar's CMD and message listeners are unregistered.
 */
class n_2(private val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            3 -> WKIM.getInstance().channelManager.removeRefreshChannelInfo("chat_bg_list_compose")
            4 -> {
                WKIM.getInstance().connectionManager.removeOnConnectionStatusListener("disconnect_screen_saver_compose")
                ConstantsHolder.lock.removeMethod("close_disconnect_screen")
            }
            5 -> {
                ConstantsHolder.lock.removeMethod("show_pinned_view")
                ConstantsHolder.lock.removeMethod("hide_pinned_view")
                ConstantsHolder.lock.removeMethod("tip_msg_in_chat")
                WKIM.getInstance().cmdManager.removeCmdListener("pinned_message_view")
                WKIM.getInstance().msgManager.removeDeleteMsgListener("pinned_message_view")
                WKIM.getInstance().msgManager.removeRefreshMsgListener("pinned_message_view")
            }
            else -> throw IllegalStateException("n_2: no kind $kind")
        }
    }
}
