/*
 * Renders one member-list row as a RemoveMemberButton whose click action works on the shared
 * selected list.
 */
package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember

public class MemberListItemContentLambda(private val items: List<WKChannelMember>, private val selected: SnapshotStateList<WKChannelMember>) {
  @Composable
  public fun invoke(scope: LazyItemScope, index: Int) {
    val member = items[index]
    // Because the action is keyed by member, it is rebuilt only when the row shows a different
    // member.
    val onClick = remember(member) { RemoveMemberAction(member, selected, 0) }
    RemoveMemberButton(member, onClick)
  }
}
