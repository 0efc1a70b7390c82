package com.cyrovio.uikit.contacts

/**
 * Runs on the main thread after a request was accepted: kind 1 the server accepted it now, kind 2
 * it had been accepted before; either way the list is shown again from the store.
 */
class AddFriendResultTask(private val activity: NewFriendsComposeActivity, private val kind: Int) : Runnable {
    override fun run() {
        activity.loadFriends()
    }
}
