package com.cyrovio.uikit.group;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

/**
 * The all-members list's scroll position as its paging reads it (MemberCountAction 0).
 */
public final class AllMembersScreenKt$AllMembersScreen$3$1 {
    private AllMembersScreenKt$AllMembersScreen$3$1() {
    }

    /** The index of the first item laid out, -1 when none is (an empty list). */
    public static int firstVisibleItemIndex(LazyListState listState) {
        List<LazyListItemInfo> visible = listState.getLayoutInfo().getVisibleItemsInfo();
        return visible.isEmpty() ? -1 : visible.get(0).getIndex();
    }
}
