/*
 * Keeps a PopupAnimator's isAnimating flag in step with one animation: true when it starts and
 * false when it ends. Both kind branches are identical, so ColorAnimator and ScrollAnimator
 * (passing 0) and ScaleAnimator (passing 1) get the same behaviour.
 */
package popup.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class PopupAnimatorListener extends AnimatorListenerAdapter {
    public final int kind;
    public final PopupAnimator popupAnimator;

    public PopupAnimatorListener(PopupAnimator popupAnimator, int kind) {
        this.kind = kind;
        this.popupAnimator = popupAnimator;
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationStart(animation);
                popupAnimator.isAnimating = true;
                break;
            }
            default: {
                super.onAnimationStart(animation);
                popupAnimator.isAnimating = true;
                break;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                super.onAnimationEnd(animation);
                // Animator also reports the end after a cancel, so the flag clears even when the
                // run is cut short.
                popupAnimator.isAnimating = false;
                break;
            }
            default: {
                super.onAnimationEnd(animation);
                popupAnimator.isAnimating = false;
                break;
            }
        }
    }
}
