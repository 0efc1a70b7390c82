/*
 * Suspends while watching the list's last visible item index and calls onLoadMore whenever that
 * index nears the end of records.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.cyrovio.wallet.entity.RechargeRecord

internal suspend fun rechargeRecordLoadMore(
    listState: LazyListState,
    records: List<RechargeRecord>,
    onLoadMore: () -> Unit,
) {
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
        .collect { lastVisibleIndex ->
            if (lastVisibleIndex >= records.lastIndex - 5) {
                onLoadMore()
            }
        }
}
