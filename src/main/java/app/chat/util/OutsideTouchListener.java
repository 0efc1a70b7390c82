/*
 * Touch listener that closes the owner's popup when a press lands outside it or when the system
 * reports an outside touch. It always returns false, so the touch still reaches other handlers.
 */
package app.chat.util;

import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final BottomSheetDialogs owner;
    public final RectF bounds;
    public final int[] location;

    public OutsideTouchListener(final BottomSheetDialogs owner, final RectF bounds) {
        this.owner = owner;
        this.bounds = bounds;
        // Reused on every press to receive the content view's position.
        this.location = new int[2];
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        if (motionEvent.getActionMasked() == 0) {
            if (this.owner.window != null && this.owner.window.isShowing()) {
                final View contentView = this.owner.window.getContentView();
                contentView.getLocationInWindow(this.location);
                // Rebuilds the popup's rectangle on each press from its window position plus
                // measured size, so a moved or resized popup is measured afresh.
                this.bounds.set((float)this.location[0], (float)this.location[1], (float)(this.location[0] + contentView.getMeasuredWidth()), (float)(this.location[1] + contentView.getMeasuredHeight()));
                // Coordinates are truncated to whole pixels before the containment test.
                if (!this.bounds.contains((float)(int)motionEvent.getX(), (float)(int)motionEvent.getY())) {
                    this.owner.window.dismissPopup();
                    return false;
                }
            }
        }
        else if (motionEvent.getActionMasked() == 4) {
            this.owner.window.dismissPopup();
        }
        return false;
    }
}
