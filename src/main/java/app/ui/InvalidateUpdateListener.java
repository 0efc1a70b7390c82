/*
 * Copies an animator's Float value into the sheet controller's animationProgress on each frame and
 * invalidates the container so the next draw uses it. Every mode value runs the same code.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class InvalidateUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final SheetController owner;

    public InvalidateUpdateListener(SheetController sheetController, int mode) {
        this.mode = mode;
        this.owner = sheetController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                // The animator must produce Float values, as ValueAnimator.ofFloat does. Any other
                // value type throws ClassCastException.
                owner.animationProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = owner.containerView;
                // The progress is stored even when there is no container yet to redraw.
                if (view != null) {
                    view.invalidate();
                    return;
                }
                return;
            default:
                owner.animationProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view2 = owner.containerView;
                if (view2 != null) {
                    view2.invalidate();
                    return;
                }
                return;
        }
    }
}
