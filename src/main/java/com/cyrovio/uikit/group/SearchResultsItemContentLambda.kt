/*
 * Renders one search-result row as a GroupMemberItem, marked selected when the shared selected
 * list holds a member with the same memberUID.
 */
package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember

public class SearchResultsItemContentLambda(private val searchResults: List<WKChannelMember>, private val selected: SnapshotStateList<WKChannelMember>) {
  @Composable
  public fun invoke(scope: LazyItemScope, index: Int) {
    val member = searchResults[index]
    val uid = member.memberUID
    // Compares memberUID values and scans the whole selected list on each composition.
    val isSelected = selected.any { it.memberUID == uid }
    // Built with 1, where member-list rows pass 0.
    val onClick = remember(member) { RemoveMemberAction(member, selected, 1) }
    GroupMemberItem(member, isSelected) { onClick.invoke() }
  }
}
