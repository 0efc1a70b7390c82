/*
 * Hands the index of the last message to the list state, and does nothing when there are no
 * messages.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.f

internal suspend fun scrollToLatest(messages: List<ChatMessage>, listState: LazyListState) {
    // An empty list has a lastIndex of -1, so this check keeps a negative index out of the call.
    if (messages.isNotEmpty()) {
        listState.f(messages.lastIndex)
    }
}
