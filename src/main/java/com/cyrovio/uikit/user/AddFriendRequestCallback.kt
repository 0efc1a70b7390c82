package com.cyrovio.uikit.user

import android.widget.Toast
import app.AppContextHolder
import com.cyrovio.droid.R
import dialog.InputSubmitListener
import friends.FriendServiceHolder

/**
 * The user card's friend request: the verification message typed in the input dialog goes with
 * the user's [vercode] to the server; "已申请" on success, the server's message otherwise.
 */
class AddFriendRequestCallback(private val uid: String, private val vercode: String?) : InputSubmitListener {
    override fun onInputSubmit(text: String) {
        val context = AppContextHolder.getContext()
        FriendServiceHolder.instance.addFriend(uid, vercode, text, toastOrRun(context) {
            Toast.makeText(context, context.getString(R.string.applyed), Toast.LENGTH_SHORT).show()
        })
    }
}
