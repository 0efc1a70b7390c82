/*
 * Animates the list so the item at the given index starts the viewport.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState

/** 按 items 数组下标（内部 LazyListState）平滑滚动 */
suspend fun scrollToItem(listState: LazyListState, idx: Int) {
    listState.animateScrollToItem(idx)
}
