package com.cyrovio.wallet.ui;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

/** The WithdrawRecord list's scroll position as its load-more watch reads it (ListIndexProvider). */
public final class WithdrawRecordScreenKt$WithdrawRecordScreen$1$1 {
    private WithdrawRecordScreenKt$WithdrawRecordScreen$1$1() {
    }

    /** The index of the last item laid out, -1 while nothing is. */
    public static int lastVisibleIndex(LazyListState listState) {
        List<LazyListItemInfo> visible = listState.getLayoutInfo().getVisibleItemsInfo();
        return visible.isEmpty() ? -1 : visible.get(visible.size() - 1).getIndex();
    }
}
