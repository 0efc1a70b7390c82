/*
 * A popup layout that dismisses its owner's popup window on the Back key or on a touch-down that
 * no child consumes. Normal dispatch still runs in both cases.
 */
package app.chat.util;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.cyrovio.base.ui.components.ActionBarPopupWindow;

public final class DismissablePopupLayout extends ActionBarPopupWindow.ActionBarPopupWindowLayout {
    public final BottomSheetDialogs popup;

    public DismissablePopupLayout(final BottomSheetDialogs popup, final Context context) {
        super(context, 0);
        this.popup = popup;
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent keyEvent) {
        // Key code 4 is KEYCODE_BACK; a repeat count of 0 limits this to the first press, not
        // auto-repeats while held.
        if (keyEvent.getKeyCode() == 4 && keyEvent.getRepeatCount() == 0) {
            this.popup.window.dismissPopup();
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(final MotionEvent motionEvent) {
        final boolean dispatchTouchEvent = super.dispatchTouchEvent(motionEvent);
        // Action 0 is ACTION_DOWN, and a false result means no child took the touch, so a press on
        // empty space closes the popup.
        if (motionEvent.getAction() == 0 && !dispatchTouchEvent && this.popup.window != null) {
            this.popup.window.dismissPopup();
        }
        return dispatchTouchEvent;
    }
}
