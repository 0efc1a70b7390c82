package com.cyrovio.uikit.fragment

import androidx.compose.runtime.MutableState
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import events.ContactEvents

/**
 * Contacts route: registers a listener that reloads the friends
 * (channelType=1, isFollow=1, status=1) from `getWithFollowAndStatus`.
 */
internal suspend fun loadFriendsRoute(friends: MutableState<List<WKChannel>>) {
    // The listener ignores channelType and id; every event reloads the whole friends list.
    ContactEvents.shared.addListener { channelType, id -> loadFriends(friends, channelType, id) }
}

internal fun loadFriends(friends: MutableState<List<WKChannel>>, channelType: Int, id: String) {
    val list = WKIM.getInstance().channelManager
        .getWithFollowAndStatus(1.toByte(), 1, 1)
    // A null result empties the list instead of keeping the previous friends.
    friends.value = list ?: emptyList()
}
