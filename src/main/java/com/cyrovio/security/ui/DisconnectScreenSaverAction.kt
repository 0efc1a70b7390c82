/*
 * Acts as a one-argument function whose branch is picked by kind: kind 0 shows an avatar from a
 * String target, and any other kind wraps a callback target in two listeners.
 */
package com.cyrovio.security.ui

import androidx.activity.compose.n_2
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import app.sort.ConstantsHolder

class DisconnectScreenSaverAction(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : (Any?) -> Any? {

    // kind 0 shows an avatar; any other kind sets up the disconnect screen saver effect
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Both p1 and target are cast, so a non-AvatarView p1 or non-String target throws
            // ClassCastException.
            0 -> {
                (p1 as AvatarView).showAvatar(target as String, 1.toByte())
                Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as () -> Any?
                WKIM.getInstance().connectionManager.addOnConnectionStatusListener("disconnect_screen_saver_compose", ConnectionStatusCallback(action))
                // Both listeners wrap the same action instance.
                val listener = CloseDisconnectScreenListener(action, 0)
                ConstantsHolder.lock.register("close_disconnect_screen", listener)
                // The branch returns whatever n_2 yields.
                n_2(4)
            }
        }
    }
}
