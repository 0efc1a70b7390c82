package com.cyrovio.uikit.group

import com.cyrovio.imsdk.entity.WKChannelMember

/**
 * A row of the all-members list (MemberListState.updateMembers): the member, whether it is online
 * (1) or not (0), its last-seen text ("x分钟前") and the date it was last seen ("MM-dd HH:mm", or
 * the full date in an earlier year), both empty when unknown.
 */
class GroupMemberItem(
    @JvmField val member: WKChannelMember,
    @JvmField val online: Int,
    @JvmField val lastSeen: String,
    @JvmField val lastSeenDate: String,
)

/** The all-members list's key reads the member through its row (GroupMemberMapper kind 1). */
typealias SelectableMember = GroupMemberItem
