package com.cyrovio.uikit.chat.search.member;

import androidx.compose.foundation.lazy.LazyListState;

/** The member search list's scroll position as its load-more watcher reads it (MemberSearchAction kind 0). */
public final class SearchWithMemberScreenKt$SearchWithMemberScreen$1$1 {
    private SearchWithMemberScreenKt$SearchWithMemberScreen$1$1() {
    }

    /** The index of the first visible row. */
    public static Integer firstVisibleItemIndex(LazyListState state) {
        return state.getFirstVisibleItemIndex();
    }
}
