/*
 * Fills the lazy list scope with one item per entry of members. It hands the size read at call
 * time, a key provider, a content-type provider and the AllMembersItem content to the scope's o
 * call.
 */
package com.cyrovio.uikit.group

import android.content.Context
import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.o

class MemberListBuilder(
    @JvmField val members: androidx.compose.runtime.snapshots.o_2,
    @JvmField val showSearch: Boolean,
    @JvmField val context: Context,
    @JvmField val channelId: String,
    @JvmField val flags: Byte,
) : (Any?) -> Any {
    override fun invoke(scopeArg: Any?): Any {
        val scope = scopeArg as androidx.compose.foundation.lazy.o_2
        val key = GroupMemberMapper(1)
        val itemType = AllMembersItemType
        val members = members
        val size = members.size
        // Both providers receive the members list itself, so they read the same list the item
        // count was taken from.
        val itemKey = AllMembersKey(key, members)
        val contentType = AllMembersContentType(itemType, members)
        val content = androidx.compose.runtime.internal.a_2(
            -632812321,
            AllMembersItem(members, showSearch, context, channelId, flags),
            true
        )
        (scope as i_2).o(size, itemKey, contentType, content)
        return Unit
    }
}
