package com.cyrovio.uikit.fragment

import androidx.compose.foundation.lazy.LazyListState

/** Scrolls the contacts list to the item at [idx]. */
internal suspend fun scrollContactIntoView(listState: LazyListState, idx: Int) {
    // Jumps straight to the item without animating.
    listState.scrollToItem(idx)
}
