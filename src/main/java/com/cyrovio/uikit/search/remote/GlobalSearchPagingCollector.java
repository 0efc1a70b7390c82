/*
 * Receives scroll positions from a flow and asks for the next search page when the user nears the
 * end of the loaded results. It holds the result list, the more and loading flags, the page state
 * and the page counter, and passes all of them to GlobalSearchScreenKt.requestSearch.
 */
package com.cyrovio.uikit.search.remote;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class GlobalSearchPagingCollector implements FlowCollector {
    public final List filters;
    public final MutableState hasMore;
    public final SnapshotStateList items;
    public final MutableState loading;
    public final MutableIntState pageCounter;
    public final MutableState pageState;

    public GlobalSearchPagingCollector(final SnapshotStateList list, final MutableState state, final MutableState state2, final List list2, final MutableState state3, final MutableIntState intState) {
        this.items = list;
        this.hasMore = state;
        this.loading = state2;
        this.filters = list2;
        this.pageState = state3;
        this.pageCounter = intState;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The emitted value is read as a list index, and a value that is not a Number fails the
        // cast.
        int intValue = ((Number) value).intValue();
        // Load the next page when the last visible index nears the end of the list
        if ((Boolean) hasMore.getValue() && !(Boolean) loading.getValue()) {
            SnapshotStateList currentItems = this.items;
            // Example: with 20 items, index 18 or 19 triggers a request and 17 does not. An empty
            // list never triggers, so this collector never loads the first page.
            if (!currentItems.isEmpty() && intValue >= currentItems.size() - 0x2) {
                GlobalSearchScreenKt.requestSearch(this.filters, this.pageState, this.loading, this.hasMore, this.pageCounter, this.items, false);
            }
        }
        return Unit.INSTANCE;
    }
}
