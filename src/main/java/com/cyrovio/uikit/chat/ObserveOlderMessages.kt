/*
 * Connects list scrolling to older-message paging. Each first visible index is wrapped with the
 * message list, its scroll state, channel, login and the shared paging flags, then passed to
 * ChatDetailScreenUtils, with initialPositioned forwarded as olderEnabled. Like any snapshot-flow
 * collector, the call suspends until its coroutine is cancelled.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow

/** Watches the first visible item index and hands each value to the older-message loader. */
internal suspend fun observeOlderMessages(
    listState: LazyListState,
    messages: SnapshotStateList<ChatMsgUi>,
    initialPositioned: MutableState<Boolean>,
    canLoadMore: MutableState<Boolean>,
    loadingMore: MutableState<Boolean>,
    channelId: String,
    channelType: Byte,
    loginUid: String,
) {
    // Only the item index is read, not the scroll offset, so a new value is sent only when the
    // first item changes, such as from 3 to 2.
    snapshotFlow { listState.firstVisibleItemIndex }
        .collect { firstVisibleIndex ->
            ChatDetailScreenUtils.loadOlderMessages(
                FirstVisibleIndexParams(
                    firstVisibleIndex = firstVisibleIndex,
                    snapshotList = messages,
                    listState = listState,
                    olderEnabled = initialPositioned,
                    canLoadMore = canLoadMore,
                    loadingMore = loadingMore,
                    channelId = channelId,
                    channelType = channelType,
                    loginUid = loginUid,
                ),
            )
        }
}
