/*
 * Starts a member load by setting canLoadMore to true, then passes the same shared state objects
 * to loadMoreSearchResults with its final argument set to true.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember

internal suspend fun deleteGroupMemberScreenInitialLoad(groupNo: String, loading: MutableState<Boolean>, canLoadMore: MutableState<Boolean>, page: MutableIntState, searchKey: MutableState<String>, groupType: Int, members: SnapshotStateList<WKChannelMember>, loginUID: String, loginRole: Int) {
  // This is set before the call, so the loader starts with paging enabled whatever an earlier load
  // left behind.
  canLoadMore.value = true
  loadMoreSearchResults(groupNo, loading, canLoadMore, page, searchKey, groupType, members, loginUID, loginRole, true)
}
