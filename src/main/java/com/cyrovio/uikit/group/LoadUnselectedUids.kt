package com.cyrovio.uikit.group

import com.cyrovio.imsdk.WKIM

// Current member UIDs, comma-joined, passed to the picker as unSelectUids.
fun loadUnselectedUids(groupNo: String): String {
    val members = WKIM.getInstance().channelMembersManager.getMembers(
        groupNo, 2.toByte(),
    )
    // A null member list gives an empty string rather than failing.
    return members?.joinToString(",") { it.memberUID } ?: ""
}
