/*
 * Container view for the sheet that draws children only while the controller's canDrawContent flag
 * is set. On a configuration change it drops the stored insets and asks for new ones.
 */
package app.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.view.View;

import com.cyrovio.base.ui.components.BottomSheet$ContainerView;

public final class SheetContainer extends BottomSheet$ContainerView {
    public final SheetController sheet;

    public SheetContainer(SheetController sheetController, Context context) {
        super(sheetController, context);
        this.sheet = sheetController;
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    @Override
    public final boolean drawChild(Canvas canvas, View view, long drawingTime) {
        try {
            // While canDrawContent is false, no child is drawn and false is returned. An exception
            // thrown while drawing a child is caught, and the call returns true.
            return this.sheet.canDrawContent && super.drawChild(canvas, view, drawingTime);
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        SheetController sheet = this.sheet;
        // Clearing lastInsets before the request means no insets from the old configuration stay
        // stored until the next dispatch arrives.
        sheet.lastInsets = null;
        sheet.containerView.requestApplyInsets();
    }
}
