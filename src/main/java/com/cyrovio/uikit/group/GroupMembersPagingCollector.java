package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collector of list index values that decides when to request the next search page. All paging
 * state lives in the captured delegates and list.
 */
public final class GroupMembersPagingCollector implements FlowCollector {
    public final androidx.compose.runtime.snapshots.SnapshotStateList $members;
    public final MutableState $canLoadMore$delegate;
    public final MutableState $loading$delegate;
    public final String $groupId;
    public final androidx.compose.runtime.MutableIntState $listState;
    public final MutableState $keyword$delegate;
    public final int $pageSize;
    public final String $keyword;
    public final int $page;

    public GroupMembersPagingCollector(androidx.compose.runtime.snapshots.SnapshotStateList $members, MutableState $canLoadMore$delegate, MutableState $loading$delegate, String $groupId, androidx.compose.runtime.MutableIntState $listState, MutableState $keyword$delegate, int $pageSize, String $keyword, int $page) {
        this.$members = $members;
        this.$canLoadMore$delegate = $canLoadMore$delegate;
        this.$loading$delegate = $loading$delegate;
        this.$groupId = $groupId;
        this.$listState = $listState;
        this.$keyword$delegate = $keyword$delegate;
        this.$pageSize = $pageSize;
        this.$keyword = $keyword;
        this.$page = $page;
    }

    // Loads the next page once the visible index comes within three items of the end
    @Override
    public final Object emit(Object p0, Continuation $completion) {
        // p0 must be a Number, and its int value is compared with the list size.
        int it = ((Number) p0).intValue();
        // All four conditions must hold: $canLoadMore$delegate is true, $loading$delegate is false,
        // and the list is not empty. With 20 members the call fires at index 17 or higher, and an
        // empty list never fires it.
        if ((Boolean) this.$canLoadMore$delegate.getValue() && !(Boolean) this.$loading$delegate.getValue() && !this.$members.isEmpty() && it >= this.$members.size() - 3) {
            // The last argument is always false on this path.
            GroupComposables.loadMoreSearchResults(this.$groupId, this.$loading$delegate, this.$canLoadMore$delegate, this.$listState, this.$keyword$delegate, this.$pageSize, this.$members, this.$keyword, this.$page, false);
        }
        return Unit.INSTANCE;
    }
}
