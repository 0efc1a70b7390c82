/*
 * Shows the list of new friend requests. On creation it resets the current user's stored
 * new-friend count and loads the list, and it reloads the list each time the activity resumes.
 * Because friendList is Compose state, each loadFriends call refreshes NewFriendsScreen. onResume
 * also starts a sync through FriendRepository, whose handler receives this activity and code 3.
 */
package com.cyrovio.uikit.contacts

import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.NewFriendEntity
import com.xiaomi.push.a0_2
import friend.FriendRepository

class NewFriendsComposeActivity : L8ComposeActivity() {

    companion object {
        private const val DEFAULT_INT: Int = 0
    }

    /**
     * Compose state read by NewFriendsScreen, so each assignment triggers a redraw.
     */
    private var friendList by mutableStateOf(emptyList<NewFriendEntity>())

    fun loadFriends() {
        val entities = a0_2.y().toList()
        friendList = entities
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key is the user ID followed by "_new_friend_count", and writing 0 here happens
        // before the list is first shown.
        AppConfigStore.getInstance().putInt(AppConfig.getUid() + "_new_friend_count", DEFAULT_INT)

        loadFriends()

        setL8Content {
            NewFriendsScreen(
                items = friendList,
                onBack = this@NewFriendsComposeActivity::finish,
                onAgree = this@NewFriendsComposeActivity::agree,
                onItemClick = { NewFriendsActions(this@NewFriendsComposeActivity, 1).invoke(it) },
                onAdd = { com.cyrovio.uikit.fragment.openAddFriend(this@NewFriendsComposeActivity) },
            )
        }
    }

    private fun agree(friend: NewFriendEntity) {
        // Accepts the request using the friend's token; the callback receives both the entity and
        // this activity.
        FriendRepository.agreeFriend(friend.token, AddFriendCallback(friend, this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one right after onCreate's own load, so on
        // first start the list is read twice.
        loadFriends()
        FriendRepository.syncNewFriends(StateUpdateHandler(this, 3))
    }
}
