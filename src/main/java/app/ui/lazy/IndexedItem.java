package app.ui.lazy;

import androidx.compose.foundation.lazy.layout.s0_2;

// Wraps an item together with its index
public final class IndexedItem {
    public final int index;
    public final s0_2 item;

    /**
     * Arguments come item first, then index, the reverse of field order.
     */
    public IndexedItem(s0_2 item, int index) {
        this.index = index;
        this.item = item;
    }
}
