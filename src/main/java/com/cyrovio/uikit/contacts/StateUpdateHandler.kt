package com.cyrovio.uikit.contacts

import android.widget.Toast
import app.net.api.ErrorCallback

/**
 * Results of the contacts screens' requests (as the group model's ContactsView too), by kind: 0, 1, 2 = the contact picker's group created,
 * members added, members invited (done: the picker closes; refused: the message shows and the
 * picker takes another try); 3 = new-friend requests synced (reload the list); other kinds show
 * the failure message.
 */
class StateUpdateHandler(private val activity: Any, private val kind: Int) : ErrorCallback, ContactsView {
    override fun onResult(code: Int, msg: String?) = notifyError(code, msg)

    override fun onCreateGroupResult(code: Int, msg: String?, groupEntity: com.cyrovio.uikit.group.GroupEntity?) = notifyError(code, msg)

    override fun notifyError(code: Int, msg: String?) {
        when (kind) {
            3 -> (activity as NewFriendsComposeActivity).loadFriends()
            0, 1, 2 -> if (activity is ChooseContactsActivity) {
                if (code == 200) {
                    activity.finish()
                } else {
                    activity.submitting = false
                    Toast.makeText(activity, if (msg.isNullOrEmpty()) "操作失败" else msg, Toast.LENGTH_SHORT).show()
                }
            }
            else -> if (code != 200 && activity is android.content.Context && !msg.isNullOrEmpty()) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
