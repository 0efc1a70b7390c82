package app.ui.lazy;

import androidx.compose.foundation.lazy.layout.IntervalList;

// Wraps an item together with its index
public final class IndexedItem {
    public final int index;
    public final IntervalList.Interval item;

    /**
     * Arguments come item first, then index, the reverse of field order.
     */
    public IndexedItem(IntervalList.Interval item, int index) {
        this.index = index;
        this.item = item;
    }
}
