/*
 * Fetches the group channel and the given user's membership in it, both with channel type 2, and
 * returns them as a pair in which either side may be null.
 */
package com.cyrovio.uikit.group

import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember

/** 拉本地群 + 当前用户成员信息（IO 线程调用）。 */
fun loadChannelAndMember(groupNo: String, uid: String): Pair<WKChannel?, WKChannelMember?> {
    val channel = WKIM.getInstance().channelManager.getChannel(groupNo, 2.toByte())
    val member = WKIM.getInstance().channelMembersManager.getMember(
        groupNo, 2.toByte(), uid,
    )
    return channel to member
}
