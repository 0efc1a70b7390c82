/*
 * Routes a tap on a member entry by its memberUID. A uid of "-1" hands a GroupDetailAction to
 * kotlinx.coroutines.a0_2.w with scope. A uid of "-2" opens DeleteGroupMemberComposeActivity for
 * groupId. Every other uid opens that member's details within the group.
 */
package com.cyrovio.uikit.group

import android.app.Activity
import android.content.Context
import com.google.protobuf.f0_2
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.uikit.user.UserDetailComposeActivity
import app.push2.MultiTypeHandler

class MemberClickHandler(
    @JvmField val scope: kotlinx.coroutines.internal.d_2,
    @JvmField val context: Context,
    @JvmField val groupId: String,
) : (Any?) -> Any {
    override fun invoke(memberArg: Any?): Any {
        val member = memberArg as WKChannelMember
        val memberUID = member.memberUID
        // "-1" and "-2" are placeholder entries rather than real members
        if (memberUID == "-1") {
            kotlinx.coroutines.a0_2.w(scope, null, null, GroupDetailAction(context, groupId, null), 3)
        } else if (memberUID == "-2") {
            val companion = DeleteGroupMemberComposeActivity.Companion
            // The intent carries groupId as its only extra, so the opened screen gets just the
            // group and not the tapped entry.
            val intent = f0_2.l(context, "context", context, DeleteGroupMemberComposeActivity::class.java)
            intent.putExtra("groupId", groupId)
            // The extra flag is added only when context is not an Activity. With an Activity, the
            // intent is sent without it.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            context.startActivity(intent)
        } else {
            val companion2 = UserDetailComposeActivity.Companion
            MultiTypeHandler.openUserDetailInGroup(context, member.memberUID, groupId)
        }
        return Unit
    }
}
