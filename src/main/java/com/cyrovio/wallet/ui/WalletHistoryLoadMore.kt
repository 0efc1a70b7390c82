package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.cyrovio.wallet.entity.TradeRecord

// Watches the history list's scroll state and lets the collector call onLoadMore.
internal suspend fun WalletHistoryLoadMore(
    listState: LazyListState,
    history: List<TradeRecord>,
    onLoadMore: () -> Unit,
) {
    // The item count is read once, when this function is called.
    val totalItems = history.size
    val nearBottom = ListIndexProvider(listState, 2)
    val onNearBottom = ActionRunner(onLoadMore, 1)
    val trigger = ScrollThresholdCollector(totalItems, onNearBottom)
    // Suspends until the calling coroutine is cancelled, because snapshotFlow never completes by
    // itself.
    snapshotFlow(nearBottom).collect(trigger)
}
