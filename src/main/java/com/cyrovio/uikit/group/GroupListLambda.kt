/*
 * Dispatches on kind to build one of four pieces of list or avatar behaviour from an owner object
 * and an argument. Kind 0 and any kind other than 0, 1 or 2 feed a lazy-list scope with an item
 * count, content-type lambda and content lambda. Kinds 1 and 2 push a group number, the byte 2 and
 * an avatar URL into an AvatarView through its f method. Each branch casts owner and p1 to fixed
 * types, so a wrong pairing throws ClassCastException. invoke always returns Unit.
 */
package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.i_2
import androidx.compose.foundation.lazy.o
import com.cyrovio.base.ui.components.AvatarView

/**
 * kind is set once at construction and alone decides which branch invoke runs, so owner must match
 * that branch's expected type.
 */
class GroupListLambda(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : pe.l_2<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                // Row of members selected for removal.
                val members = owner as androidx.compose.runtime.snapshots.SnapshotStateList<com.cyrovio.imsdk.entity.WKChannelMember>
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                val keyOf = GroupScreenLambda(3)
                val contentType = MemberListNullKeyLambda
                val size = members.size
                // Keys are derived per item from members through GroupScreenLambda(3), so the
                // member list gets keyed items.
                val key = MemberListItemKeyLambda(
                    keyOf as (com.cyrovio.imsdk.entity.WKChannelMember) -> Any,
                    members,
                )
                val type = MemberListContentTypeLambda(
                    contentType,
                    members,
                )
                val content = MemberListItemContentLambda(
                    members,
                    members,
                )
                val itemContent: @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit = { content.invoke(this, it) }
                (scope as i_2).items(size, key, type, itemContent)
            }
            // The avatar URL is cast straight to String, so a null avatarUrl value throws here,
            // unlike kind 2.
            1 -> {
                val holder = p1 as AvatarView
                val activity = owner as GroupQrComposeActivity
                holder.f(activity.groupNo, (2).toByte(), (activity.avatarUrl.value as String))
            }
            2 -> {
                val holder = p1 as AvatarView
                val item = owner as GroupEntity
                // A missing avatar becomes an empty string, so f always receives a non-null URL.
                holder.f(item.group_no, (2).toByte(), (item.avatar ?: ""))
            }
            else -> {
                // Column of saved groups.
                val activity = owner as SavedGroupsComposeActivity
                val scope = p1 as androidx.compose.foundation.lazy.o_2
                val groups = activity.savedGroups.value as List<*>
                val contentType = `SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$1`.INSTANCE
                val size = groups.size
                val type = `SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$3`(
                    contentType,
                    groups,
                )
                val content = `SavedGroupsScreenKt$SavedGroupsScreen$lambda$9$lambda$8$lambda$7$$inlined$items$default$4`(
                    groups,
                    activity,
                )
                // No key lambda is built in this branch and null is passed in its place, unlike
                // the member list in kind 0.
                val itemContent = androidx.compose.runtime.internal.a_2(-632812321, content, true)
                (scope as i_2).o(size, null, type, itemContent)
            }
        }
        // The return is reached by every branch, since none returns early.
        return Unit
    }
}
