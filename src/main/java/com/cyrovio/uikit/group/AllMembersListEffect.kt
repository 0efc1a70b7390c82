package com.cyrovio.uikit.group

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow

/**
 * -1 when nothing is laid out, such as an empty list.
 */
private fun lastVisibleItemIndex(listState: LazyListState): Int =
    listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1

internal suspend fun observeListEnd(
    listState: LazyListState,
    rows: SnapshotStateList<GroupMemberItem>,
    canLoadMore: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    channelID: String,
    channelType: Byte,
    page: MutableIntState,
    searchKey: MutableState<String>,
    groupType: Int,
) {
    // snapshotFlow emits only when the last visible index changes and never completes, so this
    // suspends until the caller is cancelled; LoadMoreCollector decides whether to page.
    snapshotFlow { lastVisibleItemIndex(listState) }
        .collect(
            LoadMoreCollector(
                rows,
                canLoadMore,
                loading,
                channelID,
                channelType,
                page,
                searchKey,
                groupType,
            ),
        )
}
