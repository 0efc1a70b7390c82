/*
 * Reruns the global search when asked: a blank query empties the list at once, and any other query
 * starts the search after a short pause.
 */
package com.cyrovio.uikit.search.remote

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.delay

class GlobalSearchRefresh(
    private val rows: SnapshotStateList<SearchResultListener>,
    private val query: MutableState<String>,
    private val hasMore: MutableState<Boolean>,
    private val everyType: List<Int>,
    private val loading: MutableState<Boolean>,
    private val nextPage: MutableIntState,
) {
    suspend fun refresh() {
        // Whitespace-only text counts as blank, so no request is made for it.
        if (query.value.isBlank()) {
            rows.clear()
            hasMore.value = false
        } else {
            // Debounce typing before starting a new search
            delay(250L)
            // Cancelling the coroutine during the delay means this call never runs.
            requestSearch(everyType, query, loading, hasMore, nextPage, rows, true)
        }
    }
}
