/*
 * Jumps without animation to the last message in msgs, at zero offset.
 */
package com.cyrovio.uikit.chat

private suspend fun scrollToBottom(listState: androidx.compose.foundation.lazy.LazyListState, msgs: androidx.compose.runtime.snapshots.SnapshotStateList<ChatMsgUi>) {
    listState.scrollToItem(msgs.lastIndex, 0)
}
