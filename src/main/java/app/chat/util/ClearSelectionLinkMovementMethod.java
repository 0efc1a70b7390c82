/*
 * A LinkMovementMethod that drops the text selection once a touch ends, so a pressed link does not
 * stay highlighted.
 */
package app.chat.util;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public final class ClearSelectionLinkMovementMethod extends LinkMovementMethod {
    @Override
    public final boolean onTouchEvent(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        try {
            final boolean handled = super.onTouchEvent(textView, spannable, motionEvent);
            // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL.
            if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                Selection.removeSelection(spannable);
                return handled;
            }
            return handled;
        }
        catch (Exception ex) {
            // Any failure in the link handling reports the event as not handled instead of
            // propagating.
            return false;
        }
    }
}
