/*
 * Resolves a channel member's uid from a displayed name.
 */
package com.cyrovio.uikit.chat

import com.cyrovio.imsdk.WKIM

/** 在频道成员列表里按 memberName/memberRemark 反查 uid；返回 null 表示找不到。 */
fun findMemberUid(channelId: String, channelType: Byte, name: String): String? {
    val list = WKIM.getInstance().channelMembersManager
        .getMembers(channelId, channelType) ?: return null
    // The first member whose name or remark matches wins; no member list or no match yields null.
    return list.firstOrNull { it.memberName == name || it.memberRemark == name }
        ?.memberUID
}
