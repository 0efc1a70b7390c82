/*
 * Supplies key and value functions for member lists, choosing the conversion by kind.
 */
package com.cyrovio.uikit.group

import android.content.Context
import com.cyrovio.imsdk.entity.WKChannelMember

/** Maps list entries to their member ids; kinds 4 and 5 convert a fixed size for the given context. */
class GroupMemberMapper(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kind 0 hands the member to another lambda and returns whatever that lambda returns.
            0 -> return `GroupDetailScreenKt$GroupDetailScreen$5$1$1$1$1$1$1$1$unSel$1`.invoke(arg as WKChannelMember)
            1 -> {
                val selectable = arg as SelectableMember
                return selectable.member.memberUID
            }
            2 -> {
                val member = arg as WKChannelMember
                return member.memberUID
            }
            // Kinds 2 and 3 behave the same, and both throw ClassCastException for an argument
            // that is not a member.
            3 -> {
                val member = arg as WKChannelMember
                return member.memberUID
            }
            4 -> {
                // A null context passes the cast but fails at the !! call.
                val context = arg as Context?
                return com.google.protobuf.f0_2.o(context, "ctx", context!!, 45.0f)
            }
            else -> {
                // Every kind other than 0 through 4 takes this branch.
                val context = arg as Context?
                return com.google.protobuf.f0_2.o(context, "ctx", context!!, 48.0f)
            }
        }
    }
}
