/*
 * Wraps a WKChannel as a ConversationAction printed as Friend(channel=...).
 */
package com.cyrovio.uikit.fragment

import com.cyrovio.imsdk.entity.WKChannel

data class FriendChannel(
    val channel: WKChannel,
) : ConversationAction {
    override fun toString(): String = "Friend(channel=$channel)"
}
