package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Ends a sheet animation: mode 0 is the show animation. When it ends or is cancelled it is no
 * longer the sheet's current one, and the container leaves its hardware layer.
 */
public final class SheetAnimatorListener extends AnimatorListenerAdapter {
    public final SheetController sheet;
    public final int mode;

    public SheetAnimatorListener(SheetController sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        finish(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        finish(animation);
    }

    private void finish(Animator animation) {
        if (sheet.showAnimator == animation) {
            sheet.showAnimator = null;
            sheet.progress = 1.0f;
            if (sheet.useHardwareLayer && sheet.container != null) {
                sheet.container.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }
    }
}
