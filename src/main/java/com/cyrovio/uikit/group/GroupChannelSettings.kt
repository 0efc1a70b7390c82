@file:JvmName("GroupComposables")
@file:JvmMultifileClass

package com.cyrovio.uikit.group

import com.cyrovio.uikit.fragment.ConversationListContent2

/** The group detail screen's switches (mute, pin, save, show nicknames) toggle these settings. */
typealias GroupSwitchLambda = SwitchToggleListener

/** Saves a switch of group channelId ("mute", "top", "save", "show_nick") on the server as 1 or 0. */
fun updateChannelSetting(channelId: String, key: String, value: Boolean) {
    // Channel type 2 is a group.
    ConversationListContent2.updateChannelSetting(channelId, 2.toByte(), key, if (value) 1 else 0)
}
