package com.cyrovio.uikit.contacts

import com.cyrovio.uikit.group.GroupEntity

/** What the contacts picker hears back from the group requests it starts. */
interface ContactsView {
    /** Result of adding or inviting members (200 = done). */
    fun onResult(code: Int, msg: String?)

    /** Result of creating a group; [groupEntity] is the new group on 200, else null. */
    fun onCreateGroupResult(code: Int, msg: String?, groupEntity: GroupEntity?)
}
