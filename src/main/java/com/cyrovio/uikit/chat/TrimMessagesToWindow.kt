package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.State

/** At the bottom of the latest page, keeps at most 200 messages by dropping the oldest. */
internal fun trimMessagesToWindow(
    list: SnapshotStateList<ChatMsgUi>,
    atBottom: State<Boolean>,
    canLoadNewer: MutableState<Boolean>,
    newMsgCount: MutableIntState,
    canLoadMore: MutableState<Boolean>,
) {
    if (ChatDetailScreenUtils.readDerivedBoolean(atBottom) && !canLoadNewer.value) {
        // at the latest page: clear the new-message count
        newMsgCount.intValue = 0
        if (list.size > 200) {
            // For example, 230 messages means dropping 30, which leaves the newest 200.
            val drop = list.size - 200
            repeat(drop) { list.removeAt(0) }
            // The dropped messages can be fetched again as older history.
            canLoadMore.value = true
        }
    }
}
