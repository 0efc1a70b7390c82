/*
 * Connects list scrolling to newer-message paging. For each emitted index it packs the channel,
 * login, message list and shared paging flags into one LastVisibleIndexParams for
 * ChatDetailScreenUtils. The call suspends until its coroutine is cancelled, since collecting a
 * snapshot flow never finishes on its own.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshotFlow

/** Watches the last visible item index (0 when none) and hands each value to the newer-message loader. */
internal suspend fun observeNewerMessages(
    listState: LazyListState,
    messages: SnapshotStateList<ChatMsgUi>,
    channelId: String,
    channelType: Byte,
    canLoadNewer: MutableState<Boolean>,
    loadingNewer: MutableState<Boolean>,
    loginUid: String,
) {
    // snapshotFlow emits only when the value changes, so scrolling within the same last item
    // triggers no repeat call.
    snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0 }
        .collect { lastVisibleIndex ->
            ChatDetailScreenUtils.loadNewerMessages(
                LastVisibleIndexParams(
                    lastVisibleIndex = lastVisibleIndex,
                    channelId = channelId,
                    channelType = channelType,
                    canLoadNewer = canLoadNewer,
                    loadingNewer = loadingNewer,
                    snapshotList = messages,
                    loginUid = loginUid,
                ),
            )
        }
}
