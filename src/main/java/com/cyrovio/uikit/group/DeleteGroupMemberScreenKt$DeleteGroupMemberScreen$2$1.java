package com.cyrovio.uikit.group;

import androidx.compose.foundation.lazy.LazyListState;

/**
 * The remove-members list's scroll position as its paging reads it (MemberCountAction 1).
 */
public final class DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$2$1 {
    private DeleteGroupMemberScreenKt$DeleteGroupMemberScreen$2$1() {
    }

    /** The index of the first visible item. */
    public static int getFirstVisibleIndex(LazyListState listState) {
        return listState.getFirstVisibleItemIndex();
    }
}
