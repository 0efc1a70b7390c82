package com.cyrovio.security.ui

import android.view.View
import com.cyrovio.base.ui.components.AvatarView

/**
 * The update step of the lock screen's avatar view (AndroidView): kind 0 shows the avatar of the
 * signed-in user [uid] (a person channel).
 */
class LockScreenViewUpdate(private val uid: String, private val kind: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            else -> (view as? AvatarView)?.showAvatar(uid, 1.toByte())
        }
    }
}
