package com.cyrovio.uikit.group

/** A group as the group list and create replies carry it. */
class GroupEntity {
    @JvmField
    var group_no: String = ""

    @JvmField
    var name: String = ""

    @JvmField
    var avatar: String = ""
}
