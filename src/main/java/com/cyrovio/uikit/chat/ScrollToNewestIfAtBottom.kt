package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State

/** Scrolls to the newest message when nothing is loading and the last message is mine or the list is already at the bottom. */
internal suspend fun scrollToNewestIfAtBottom(
    messages: SnapshotStateList<ChatMsgUi>,
    listState: LazyListState,
    loadingMore: MutableState<Boolean>,
    canLoadNewer: MutableState<Boolean>,
    atBottom: State<Boolean>,
) {
    // Skipped while older messages are loading or newer ones remain unloaded. The non-empty check
    // guards last() and lastIndex.
    if (
        !loadingMore.value &&
        !canLoadNewer.value &&
        messages.isNotEmpty() &&
        (messages.last().mine || ChatDetailScreenUtils.readDerivedBoolean(atBottom))
    ) {
        listState.scrollToItem(messages.lastIndex)
    }
}
