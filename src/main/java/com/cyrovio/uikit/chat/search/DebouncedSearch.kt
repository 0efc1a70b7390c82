/*
 * Runs one search step for the current query text. A blank query, including whitespace only,
 * clears the results and both flags without a request. Any other query waits 250 ms and then
 * requests the first page with reset. If this coroutine is cancelled during the wait, delay throws
 * CancellationException and no request is sent.
 */
package com.cyrovio.uikit.chat.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.base.entity.GlobalMessage
import kotlinx.coroutines.delay

internal suspend fun debouncedSearch(
    channelId: String,
    channelType: Byte,
    contentTypes: List<Int>,
    queryState: MutableState<String>,
    loadingState: MutableState<Boolean>,
    canLoadMoreState: MutableState<Boolean>,
    pageState: MutableIntState,
    results: SnapshotStateList<GlobalMessage>,
    noDataState: MutableState<Boolean>,
) {
    if (queryState.value.isBlank()) {
        // The loading and page state are left as they are here.
        results.clear()
        noDataState.value = false
        canLoadMoreState.value = false
    } else {
        delay(250)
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
            reset = true,
        )
    }
}
