/*
 * Animates a chat list so its last message comes into view.
 */
package com.cyrovio.live.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.room.ChatMessage

private suspend fun scrollToLatestMessage(
    listState: LazyListState,
    messages: State<List<ChatMessage>>,
) {
    // An empty list has lastIndex -1, which must not be scrolled to.
    if (messages.value.isNotEmpty()) {
        listState.animateScrollToItem(messages.value.lastIndex)
    }
}
