package com.cyrovio.uikit.chat

import android.view.Gravity
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.AppContextHolder
import app.sort.Callback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** "show_pinned_view" (kind 0) and "hide_pinned_view" (kind 1): shows or hides the open chat's pinned bar. */
class PinnedViewToggle(private val pinnedVisible: MutableState<Boolean>, private val kind: Int) : Callback {
    override fun invoke(value: Any?): Any? {
        pinnedVisible.value = kind == 0
        return null
    }
}

/**
 * "tip_msg_in_chat": a pinned message tapped (its client number or message id); the open chat
 * scrolls to it, or says it is not among the loaded messages.
 */
class TipMessageHandler(
    private val messages: SnapshotStateList<ChatMsgUi>,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) : Callback {
    override fun invoke(value: Any?): Any? {
        val id = value as? String ?: return null
        if (id.isEmpty()) return null
        val index = ChatDetailScreenUtils.indexOfMessage(messages, id, id)
        if (index >= 0) {
            scope.launch { listState.animateScrollToItem(index) }
        } else {
            Toast.makeText(AppContextHolder.instance.getContext(), "原消息不在当前范围", Toast.LENGTH_SHORT).apply {
                setGravity(Gravity.TOP, 0, 400)
                show()
            }
        }
        return null
    }
}
