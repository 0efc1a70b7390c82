/*
 * An opaque black (0xFF000000) color drawable whose every alpha change also invalidates the sheet
 * container, so an alpha animation on it redraws the container each frame.
 */
package app.ui;

import android.graphics.drawable.ColorDrawable;

public final class ScrimDrawable extends ColorDrawable {
    public final SheetController sheet;

    public ScrimDrawable(SheetController sheetController) {
        super(-16777216);
        this.sheet = sheetController;
    }

    @Override
    public final void setAlpha(int alpha) {
        super.setAlpha(alpha);
        this.sheet.containerView.invalidate();
    }
}
