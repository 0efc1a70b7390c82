/*
 * Flow collector that pages in more read members as emitted indices approach the end of the list.
 * Each emitted number is compared with the item count. When the gates pass, it calls
 * ChatUiScreensKt.loadReadMembers with the channel id, page key, type and every shared state it
 * holds.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ScrollEndCollector implements FlowCollector {
    public final androidx.compose.runtime.snapshots.SnapshotStateList items;
    public final MutableState loading;
    public final MutableState visible;
    public final String channelId;
    public final String pageKey;
    public final byte type;
    public final MutableIntState scrollState;

    public ScrollEndCollector(androidx.compose.runtime.snapshots.SnapshotStateList items, MutableState loading, MutableState visible, String channelId, String pageKey, byte type, MutableIntState scrollState) {
        this.items = items;
        this.loading = loading;
        this.visible = visible;
        this.channelId = channelId;
        this.pageKey = pageKey;
        this.type = type;
        this.scrollState = scrollState;
    }


    // Loads the next page once the visible index comes within three items of the end.
    @Override
    public final Object emit(Object it, Continuation completion) {
        int n;
        // Emitted values must be Numbers and loading must hold a non-null Boolean, or the casts
        // and unboxing throw.
        n = ((Number)it).intValue();
        Boolean value;
        value = (Boolean)this.loading.getValue();
        if (value) {
            value = (Boolean)this.visible.getValue();
            // Loads only while loading holds true, visible holds false and the list is non-empty.
            // With 20 items, index 17 triggers a load (17 >= 17) and index 16 does not.
            if(!value&&!this.items.isEmpty()&&n >= this.items.size() - 3){
                ChatUiScreensKt.loadReadMembers(this.channelId, this.pageKey, this.type, this.visible, this.loading, this.scrollState, this.items, false);
            }
        }

        return kotlin.Unit.INSTANCE;
    }
}
