package com.cyrovio.login.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Scrolls the country list so that the item at idx is at the top
internal fun CoroutineScope.scrollToCountry(listState: LazyListState, idx: Int) {
    // Launched so the caller need not suspend. Offset 0 puts the item's top at the list's top.
    launch {
        listState.animateScrollToItem(idx, 0)
    }
}
