/*
 * Watches the lazy list's scroll position and hands each new last-visible row index to a
 * GlobalSearchPagingCollector, which shares the same rows, paging flags, query and page counter.
 */
package com.cyrovio.uikit.search.remote

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList

internal class GlobalSearchListObserver(
    private val listState: LazyListState,
    private val rows: SnapshotStateList<SearchResultListener>,
    private val hasMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val everyType: List<Int>,
    private val query: MutableState<String>,
    private val nextPage: MutableIntState,
) {
    /**
     * Never returns on its own: snapshotFlow keeps emitting, and only when the index changes,
     * until the calling coroutine is cancelled.
     */
    suspend fun observe() {
        // Index of the last visible row, or -1 when nothing is visible
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
            .collect(GlobalSearchPagingCollector(rows, hasMore, loading, everyType, query, nextPage))
    }
}
