package com.cyrovio.uikit.contacts

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState as d1_2
import com.cyrovio.base.entity.NewFriendEntity
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.uikit.user.UserDetailComposeActivity

// Callbacks of the new-friends screen; [kind] picks the behaviour, [captured] is the captured value.
class NewFriendsActions(
    val captured: Any,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Behavior by kind:
     *  - 0: writes the received text into the captured state.
     *  - 1: for an entry with status 1, opens [UserDetailComposeActivity]
     *       for its `apply_uid`; other entries are ignored.
     *  - other: builds an [AvatarView] for the captured entry's `apply_uid`.
     */
    override fun invoke(p1: Any?): Any? {
        // Each branch casts captured and p1 to its own types, so the caller must pair kind with
        // matching values or the cast throws ClassCastException.
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val state = captured as d1_2<String>
                val value = p1 as String
                state.value = value
                return Unit
            }
            1 -> {
                val activity = captured as NewFriendsComposeActivity
                val entry = p1 as NewFriendEntity

                // Only entries with status 1 open the detail screen; for any other entry the click
                // just returns Unit.
                if (entry.status == 1) {
                    val uid: String = entry.apply_uid
                    val targetIntent = Intent(activity, UserDetailComposeActivity::class.java)
                    // The target screen receives the apply_uid as the "uid" extra.
                    targetIntent.putExtra("uid", uid)
                    activity.startActivity(targetIntent)
                }
                return Unit
            }
            else -> {
                val entry = captured as NewFriendEntity
                val context = p1 as Context
                val view = AvatarView(context)
                view.setSize(48.0f, 24.0f)
                view.loadAvatar(entry.apply_uid, 1.toByte())
                return view
            }
        }
    }
}
