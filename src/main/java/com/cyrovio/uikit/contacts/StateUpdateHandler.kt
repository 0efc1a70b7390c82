package com.cyrovio.uikit.contacts

import android.widget.Toast
import app.net.api.ErrorCallback

/**
 * Results of the contacts screens' requests, by kind: 3 = new-friend requests synced (reload the
 * list); other kinds show the failure message.
 */
class StateUpdateHandler(private val activity: Any, private val kind: Int) : ErrorCallback {
    override fun notifyError(code: Int, msg: String?) {
        when (kind) {
            3 -> (activity as NewFriendsComposeActivity).loadFriends()
            else -> if (code != 200 && activity is android.content.Context && !msg.isNullOrEmpty()) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
