/*
 * Smoothly scrolls the list until the given index sits at the viewport top.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState

/** 滚动到列表下标 [realIndex]。 */
suspend fun scrollToIndex(listState: LazyListState, realIndex: Int) {
    listState.animateScrollToItem(realIndex)
}
