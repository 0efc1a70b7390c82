package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.ComposeLambdaFunction

/**
 * Fills the lazy list with one message row per item, each row sharing the same screen state.
 */
class MessageListBuilder(
    val messages: SnapshotStateList<ChatItem>,
    val listener: com.cyrovio.uikit.chat.ChatViewModel,
    val members: SnapshotStateList<*>,
    val selectedId: MutableState<*>,
    val editingText: MutableState<*>,
    val loading: MutableState<*>,
    val showMentions: MutableState<*>,
    val listState: androidx.compose.runtime.z0_2
) : (LazyListScope) -> Unit {
    override operator fun `invoke`(scope: LazyListScope) {
        val itemKey = ComposeLambdaFunction(8)
        val list = messages
        // Compose requires the keys itemKey returns to be unique across the list; a duplicate key
        // throws at layout.
        scope.itemsIndexed(list, key = itemKey) { index, item ->
            messageItemContent(
                index = index,
                item = item,
                messages = list,
                listener = listener,
                members = members,
                selectedId = selectedId,
                editingText = editingText,
                loading = loading,
                showMentions = showMentions,
                listState = listState,
            )
        }
    }
}

/** The list content under the name the chat body uses. */
typealias MessageListContent = MessageListBuilder
