/*
 * Reads a channel's member count from the WKIM channel members manager.
 */
package com.cyrovio.uikit.group

import com.cyrovio.imsdk.WKIM

internal fun loadMemberCount(channelID: String, channelType: Byte) =
    WKIM.getInstance().channelMembersManager.getMemberCount(channelID, channelType)
