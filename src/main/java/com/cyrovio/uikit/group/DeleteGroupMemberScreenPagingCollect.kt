/*
 * Drives paging from scrolling. A snapshot flow reads the index of the last visible item from the
 * list layout and hands each value to GroupMembersPagingCollector, which holds the same shared
 * members, flags, page counter and search key.
 */
package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember

internal suspend fun collectGroupMembersPaging(listState: LazyListState, members: SnapshotStateList<WKChannelMember>, canLoadMore: MutableState<Boolean>, loading: MutableState<Boolean>, groupNo: String, page: MutableIntState, searchKey: MutableState<String>, groupType: Int, loginUID: String, loginRole: Int) {
  // snapshotFlow re-reads the layout whenever it changes and emits only values that differ from
  // the last one. collect suspends until the calling coroutine is cancelled.
  snapshotFlow { getLastVisibleIndex(listState) }.collect(GroupMembersPagingCollector(members, canLoadMore, loading, groupNo, page, searchKey, groupType, loginUID, loginRole))
}

// Index of the last visible list item, or -1 when no item is visible.
private fun getLastVisibleIndex(listState: LazyListState): Int {
  val lastItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
  if (lastItem != null) {
    return lastItem.index
  }
  return -1
}
