/*
 * Scrolls a message into view, marks the list positioned, then briefly highlights it.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.chat.util.UiUtils
import kotlinx.coroutines.delay

/**
 * 把 [idx]（items 下标）滚动到距视口顶 50dp 处，标记已定位，并短暂高亮该条消息。
 */
suspend fun highlightItem(
    listState: LazyListState,
    idx: Int,
    clientMsgNo: String,
    initialPositioned: MutableState<Boolean>,
    highlightClientMsgNo: MutableState<String?>,
) {
    // The negative offset leaves the item 50dp below the viewport top instead of flush with it.
    val off = -UiUtils.dpToPxCeil(50f)
    listState.animateScrollToItem(idx, off)
    initialPositioned.value = true
    // 短暂的临时高亮，约 1.5s 后清除
    highlightClientMsgNo.value = clientMsgNo
    kotlinx.coroutines.delay(1500L)
    // Clears the highlight only if no newer highlight replaced this one during the delay.
    if (highlightClientMsgNo.value == clientMsgNo) {
        highlightClientMsgNo.value = null
    }
}
