/*
 * Bundles a channel member with its online flag and offline/online time strings.
 */
package com.cyrovio.uikit.enity

import com.cyrovio.imsdk.entity.WKChannelMember

class AllGroupMemberEntity(
    val channelMember: WKChannelMember,
    val onLine: Int,
    val lastOfflineTime: String,
    val lastOnlineTime: String
) {

}
