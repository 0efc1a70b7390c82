/*
 * snapshotFlow re-reads firstVisibleIndex when the list layout changes and emits only new values.
 * Each value goes to a MemberSearchLoadMoreCollector built with the records, onLoadMore and 2.
 */
package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import com.cyrovio.uikit.chat.search.member.MemberSearchLoadMoreCollector
import com.cyrovio.wallet.entity.WithdrawRecord

/** 监听列表可见位置的变化，交给收集器处理加载更多 */
private suspend fun collectLoadMore(
    listState: LazyListState,
    records: List<WithdrawRecord>,
    onLoadMore: () -> Unit
) {
    snapshotFlow { firstVisibleIndex(listState) }
        .collect(MemberSearchLoadMoreCollector(records, onLoadMore, 2))
}

/** 获取可见区域第一个元素的索引 */
private fun firstVisibleIndex(listState: LazyListState): Int {
    val layoutInfo = listState.layoutInfo
    // An empty visible list yields 0.
    return layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0
}
