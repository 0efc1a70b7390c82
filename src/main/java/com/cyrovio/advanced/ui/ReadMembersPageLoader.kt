/*
 * Pages in more read members while collecting scroll positions. It reuses the caller's page,
 * loading and canLoadMore states with isRefresh false, and suspends until its coroutine is
 * cancelled.
 */
package com.cyrovio.advanced.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.advanced.entity.MsgReadDetailEntity

/**
 * Watches the index of the last visible item and loads the next page when the list end is reached.
 */
internal suspend fun observeScrollEnd(
    listState: LazyListState,
    members: SnapshotStateList<MsgReadDetailEntity>,
    canLoadMore: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    messageId: String,
    channelId: String,
    channelType: Byte,
    page: MutableIntState,
) {
    // snapshotFlow emits only when the index changes, so resting at the end triggers one load;
    // with no visible items it yields -1.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1 }
        .collect { lastVisible ->
            if (lastVisible >= members.size - 1 && canLoadMore.value && !loading.value) {
                // Example: with 20 members and last index 19, 19 >= 19 loads. An empty list gives
                // -1 >= -1, so it loads too if allowed.
                loadReadMembers(
                    messageID = messageId,
                    channelID = channelId,
                    type = channelType,
                    hasMore = loading,
                    requestMore = canLoadMore,
                    page = page,
                    items = members,
                    isRefresh = false,
                )
            }
        }
}
