package com.cyrovio.uikit.chat.search

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalMessage

internal suspend fun observeFirstVisibleItem(
    listState: LazyListState,
    results: SnapshotStateList<GlobalMessage>,
    canLoadMoreState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
    channelId: String,
    channelType: Byte,
    contentTypes: List<Int>,
    queryState: MutableState<String>,
    pageState: MutableIntState,
    noDataState: MutableState<Boolean>,
) {
    // Emits the last visible index, or -1 when nothing is laid out; snapshotFlow emits again only
    // when this value changes.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        .collect { firstVisibleIndex ->
            val shouldLoadMore = firstVisibleIndex >= 0 &&
                firstVisibleIndex >= results.size - 1 &&
                canLoadMoreState.value &&
                !loadingState.value
            // The next page loads once the last visible index reaches the last result, e.g. index
            // 9 with 10 results. It loads only while more pages exist and no request is running.
            if (shouldLoadMore) {
                SearchUiComposables.requestGlobalSearch(
                    channelId = channelId,
                    channelType = channelType,
                    contentTypes = contentTypes,
                    queryState = queryState,
                    loadingState = loadingState,
                    canLoadMoreState = canLoadMoreState,
                    pageState = pageState,
                    results = results,
                    noDataState = noDataState,
                    reset = false,
                )
            }
        }
}
