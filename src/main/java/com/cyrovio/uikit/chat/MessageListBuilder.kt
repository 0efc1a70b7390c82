package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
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
        scope.itemsIndexed(list, key = itemKey as (Int, ChatItem) -> Any) { index, item ->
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

/**
 * One message row of the list: the row content (ChatItemContent) built once per list and state
 * holders, drawn for [index]. The holders are the body's: the selected keys, the group's show-nick
 * flag, the selection mode, the key of the message to flash, the playing voice's key and progress.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun LazyItemScope.messageItemContent(
    index: Int,
    item: ChatItem,
    messages: SnapshotStateList<ChatItem>,
    listener: ChatViewModel,
    members: SnapshotStateList<*>,
    selectedId: MutableState<*>,
    editingText: MutableState<*>,
    loading: MutableState<*>,
    showMentions: MutableState<*>,
    listState: androidx.compose.runtime.z0_2,
) {
    val content = remember(messages, listener, members, selectedId, editingText, loading, showMentions, listState) {
        ChatItemContent(
            messages, messages, listener, members as SnapshotStateList<String>, selectedId as State<Boolean>,
            editingText as State<Boolean>, loading as State<String?>, showMentions as State<String?>, listState,
        )
    }
    // The row reads its message from the list by index (item is that entry).
    content(this, index, currentComposer, 0)
}
