package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.theme.ThemeColors

/** Boolean result callback that hands the captured state and activity to [onPermissionResult]. */
internal class PermissionResultHandler(
    private val audioPath: MutableState<String?>,
    private val recordState: MutableIntState,
    private val recordingVisible: MutableState<Boolean>,
    private val activity: ChatDetailActivity,
) : (Boolean) -> Unit {
    /**
     * Passes the grant result through unchanged with the captured state.
     */
    override fun invoke(granted: Boolean) {
        onPermissionResult(audioPath, recordState, recordingVisible, activity, granted)
    }
}

/** LazyColumn content of the chat picker: a header item, then one row per chat choice. */
internal class ChatListContent(
    private val items: List<ChatChoice>,
    private val onClick: () -> Unit,
    private val theme: ThemeColors,
    private val snapshotState: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // The header is its own item, so each row's index maps straight to items[index].
        val header = NewChatItemContent(onClick, theme)
        // Composable lambdas that run the compiled-form bodies with their composer (the runtime's
        // lambda instance cast to an item body failed).
        scope.item(
            content = { header(this, androidx.compose.runtime.currentComposer, 0) },
        )
        val size = items.size
        val rows = ChatMessageItems(items, snapshotState, theme)
        scope.items(
            size,
            itemContent = { index -> rows(this, index, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}
