/*
 * Collects the latest visible item index from a flow and triggers loading of the next member page
 * when the user nears the end of the list. The request goes out only while hasMore is true and
 * loading is false. This keeps repeated emissions from starting overlapping loads.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;

public final class LoadMoreCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.compose.runtime.snapshots.SnapshotStateList members;
    public final MutableState hasMore;
    public final MutableState loading;
    public final String channelId;
    public final byte channelType;
    public final androidx.compose.runtime.MutableIntState pageState;
    public final MutableState refreshing;
    public final int pageSize;

    public LoadMoreCollector(androidx.compose.runtime.snapshots.SnapshotStateList members, MutableState hasMore, MutableState loading, String channelId, byte channelType, androidx.compose.runtime.MutableIntState pageState, MutableState refreshing, int pageSize) {
        this.members = members;
        this.hasMore = hasMore;
        this.loading = loading;
        this.channelId = channelId;
        this.channelType = channelType;
        this.pageState = pageState;
        this.refreshing = refreshing;
        this.pageSize = pageSize;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        // The emitted value must be a Number. It is compared with the current member count below.
        int intValue = ((Number) obj).intValue();
        if (((Boolean) this.hasMore.getValue()).booleanValue() && !((Boolean) this.loading.getValue()).booleanValue()) {
            androidx.compose.runtime.snapshots.SnapshotStateList members = this.members;
            // Load the next page once the last visible index is near the end of the list
            if (!members.isEmpty() && intValue >= members.size() - 3) {
                GroupComposables.loadMoreMembers(this.channelId, this.channelType, this.loading, this.hasMore, this.pageState, this.refreshing, this.pageSize, this.members, false);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
