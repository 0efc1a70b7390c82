/*
 * Scrolls to the last message, then flags the list as initially positioned.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

suspend fun scrollToLastAndMarkPositioned(
    listState: LazyListState,
    msgs: SnapshotStateList<UIChatMsg>,
    initialPositioned: MutableState<Boolean>,
) {
    // 滚到最后一条消息
    listState.animateScrollToItem(msgs.lastIndex, 0)
    // Reached only after the scroll animation completes; if the scroll is cancelled, the flag is
    // not set.
    initialPositioned.value = true
}
