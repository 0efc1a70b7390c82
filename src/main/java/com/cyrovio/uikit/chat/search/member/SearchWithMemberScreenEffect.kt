/*
 * Requests more results when three conditions hold: the list has scrolled off its first item, the
 * loaded count is a multiple of 20, and the last row is visible.
 */
package com.cyrovio.uikit.chat.search.member

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.cyrovio.base.entity.GlobalMessage

/** 列表滚动时触发加载更多的副作用。 */
internal class SearchWithMemberScreenEffect(
    private val listState: LazyListState,
    private val messages: List<GlobalMessage>,
    private val onLoadMore: () -> Unit,
) {
    suspend fun collectItems() {
        // The flow emits when the first visible index changes. For example, 40 messages with row
        // 39 visible trigger onLoadMore, while 35 messages do not.
        snapshotFlow(::firstVisibleItemIndex).collect { scrollState ->
            if (scrollState != 0 && messages.size % 20 == 0 &&
                (listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= messages.lastIndex
            ) {
                onLoadMore()
            }
        }
    }

    private fun firstVisibleItemIndex(): Int {
        return listState.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
    }
}
