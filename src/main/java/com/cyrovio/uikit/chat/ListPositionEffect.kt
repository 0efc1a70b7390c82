package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

private fun readListPosition(listState: LazyListState): Triple<Int, Int, Int> {
    val layoutInfo = listState.layoutInfo
    val firstVisible = layoutInfo.visibleItemsInfo.firstOrNull()
    // Index is -1 when nothing is visible, so an empty list never scrolls.
    return Triple(layoutInfo.viewportSize.height, firstVisible?.index ?: -1, layoutInfo.totalItemsCount)
}

/** Watches the list's viewport height, first visible index and item count while the screen is shown. */
internal suspend fun observeListPosition(listState: LazyListState) {
    var lastTotalCount = -1
    // The first emission only records the count, so the initial layout never triggers a scroll.
    var isFirstEmission = true
    snapshotFlow { readListPosition(listState) }.collect { (_, firstVisibleIndex, totalCount) ->
        if (isFirstEmission) {
            isFirstEmission = false
        } else if (totalCount > lastTotalCount && firstVisibleIndex == 0) {
            // Stay pinned to the newest message while the list is at the bottom
            listState.scrollToItem(0)
        }
        lastTotalCount = totalCount
    }
}
