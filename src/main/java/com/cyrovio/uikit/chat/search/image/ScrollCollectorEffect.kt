/*
 * Watches the grid's first visible cell index as a snapshot flow and feeds each value to an
 * ImageSearchScrollCollector, which receives the same list, paging, loading and channel values. A
 * snapshot flow does not complete on its own, so invoke suspends until the calling coroutine is
 * cancelled and is meant to run as a long-lived effect.
 */
package com.cyrovio.uikit.chat.search.image

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

internal class ScrollCollectorEffect(
    private val gridState: LazyGridState,
    private val cells: SnapshotStateList<ImageSearchItem>,
    private val canLoadMore: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val channelId: String,
    private val channelType: Byte,
    private val page: MutableIntState,
    private val noData: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow re-reads layoutInfo whenever it changes and emits only when the index
        // differs from the last value, so scrolling within the same first cell emits nothing new.
        val indexFlow = snapshotFlow { firstVisibleIndex(gridState) }
        val collector = ImageSearchScrollCollector(
            cells,
            gridState,
            canLoadMore,
            loading,
            channelId,
            channelType,
            page,
            noData
        )
        indexFlow.collect(collector)
    }

    companion object {
        // -1 while no cell is laid out
        private fun firstVisibleIndex(gridState: LazyGridState): Int {
            return gridState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: -1
        }
    }
}
