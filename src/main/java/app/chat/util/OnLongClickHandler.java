/*
 * Long-press listener that opens the shared popup from PopupHolder, anchored on a text view, with
 * the given items and bounds.
 */
package app.chat.util;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

public final class OnLongClickHandler implements View.OnLongClickListener {
    public final float[][] bounds;
    public final ArrayList items;
    public final View anchorView;

    public OnLongClickHandler(float[][] bounds, TextView anchorView, ArrayList items) {
        BottomSheetDialogs popups = PopupHolder.instance;
        this.bounds = bounds;
        this.anchorView = anchorView;
        this.items = items;
    }

    @Override
    public final boolean onLongClick(View view) {
        BottomSheetDialogs popups = PopupHolder.instance;
        // bounds[0] is read at click time, so a value stored into the array after construction is
        // used; a null entry skips the popup.
        float[] firstBounds = this.bounds[0];
        if (firstBounds != null) {
            popups.showPopup(this.anchorView, firstBounds, this.items);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
