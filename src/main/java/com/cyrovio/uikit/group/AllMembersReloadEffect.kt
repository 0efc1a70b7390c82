/*
 * Restarts paging of the member list from the first page.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

internal fun reloadAllMembers(
    channelID: String,
    channelType: Byte,
    loading: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    page: MutableIntState,
    searchKey: MutableState<String>,
    groupType: Int,
    rows: SnapshotStateList<GroupMemberItem>,
) {
    // Turns paging back on before the reset load, so a list that had reached its end can page
    // again.
    canLoadMore.value = true
    loadMoreMembers(
        channelID, channelType, loading, canLoadMore, page, searchKey, groupType, rows, reset = true,
    )
}
