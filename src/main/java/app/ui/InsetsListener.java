/*
 * Records the window insets on the sheet controller each time they are dispatched to the view,
 * requests a layout so the new values take effect, and returns the insets consumed.
 */
package app.ui;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final SheetController sheet;

    public InsetsListener(SheetController sheetController) {
        this.sheet = sheetController;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        int systemWindowInsetTop = windowInsets.getSystemWindowInsetTop();
        // A zero top inset leaves the stored value unchanged, so the last nonzero top inset is
        // kept.
        if (systemWindowInsetTop != 0 && sheet.topInset != systemWindowInsetTop) {
            sheet.topInset = systemWindowInsetTop;
        }
        sheet.lastInsets = windowInsets;
        view.requestLayout();
        // WindowInsets.CONSUMED exists only from API 30. Older versions consume through
        // consumeSystemWindowInsets instead.
        if (Build.VERSION.SDK_INT >= 30) {
            return WindowInsets.CONSUMED;
        }
        return windowInsets.consumeSystemWindowInsets();
    }
}
