/*
 * Receives scroll positions from a flow and requests the next page of image results once the grid
 * nears its end. For each emitted index, it checks canLoad and isLoading, works out how far the
 * grid has scrolled from its layout info, and calls SearchWithImgScreenKt.requestSearch. It passes
 * all its shared states to that call, including the image snapshot list, pendingLoad and
 * pendingFlag, with false as the last argument. These states are shared with the screen, so this
 * check and requestSearch see the same flags.
 */
package com.cyrovio.uikit.chat.search.image;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

public final class ImageSearchScrollCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final androidx.compose.runtime.snapshots.SnapshotStateList snapshotList;
    public final LazyGridState gridState;
    public final MutableState canLoad;
    public final MutableState isLoading;
    public final String tag;
    public final byte flags;
    public final MutableIntState pendingLoad;
    public final MutableState pendingFlag;

    public ImageSearchScrollCollector(androidx.compose.runtime.snapshots.SnapshotStateList snapshotList,
                                      LazyGridState gridState,
                                      MutableState canLoad,
                                      MutableState isLoading,
                                      String tag,
                                      byte flags,
                                      MutableIntState pendingLoad,
                                      MutableState pendingFlag) {
        this.snapshotList = snapshotList;
        this.gridState = gridState;
        this.canLoad = canLoad;
        this.isLoading = isLoading;
        this.tag = tag;
        this.flags = flags;
        this.pendingLoad = pendingLoad;
        this.pendingFlag = pendingFlag;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // The emitted value must be a Number; any other type throws ClassCastException.
        int index = ((Number) value).intValue();

        // Load the next page once the scroll position nears the end of the grid
        boolean canLoadNow = ((Boolean) this.canLoad.getValue()).booleanValue();
        // canLoad and isLoading must hold non-null Booleans. A load is tried only while more can
        // load and none is running, so emits that arrive during a load do nothing.
        if (canLoadNow && !((Boolean) this.isLoading.getValue()).booleanValue()) {
            androidx.compose.runtime.snapshots.SnapshotStateList images = this.snapshotList;
            java.util.List visibleItems = this.gridState.getLayoutInfo().getVisibleItemsInfo();
            // The furthest index is the larger of the emitted index and the last visible item's
            // index; with no visible items, the emitted index is used alone. Example: emitted 10
            // with last visible 23 gives 23.
            int lastIndex = visibleItems.isEmpty() ? index : Math.max(index,
                    ((androidx.compose.foundation.lazy.grid.LazyGridItemInfo) visibleItems.get(visibleItems.size() - 1)).getIndex());
            // The threshold is eight items from the end: with 40 items in total, a lastIndex of 32
            // or more requests a page, and 31 does not. An empty image list never triggers a
            // request here.
            if (!images.isEmpty() && lastIndex >= this.gridState.getLayoutInfo().getTotalItemsCount() - 8) {
                MutableState pendingFlagRef = this.pendingFlag;
                SearchWithImgScreenKt.requestSearch(
                        this.tag, this.flags, this.isLoading, this.canLoad,
                        this.pendingLoad, this.snapshotList, pendingFlagRef, false
                );
            }
        }

        return kotlin.r_2.a;
    }
}
