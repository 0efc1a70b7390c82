/*
 * Animates a popup in by scaling from 0.95 to 1 while fading in, and out by the reverse. Pivot
 * placement and the show run are both posted through PopupPivotTask. Dismiss is ignored while
 * isAnimating is set, and its kind 1 listener keeps that flag.
 */
package popup.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.lxj.xpopup.enums.PopupAnimation;

public final class ScaleAnimator extends PopupAnimator {

    public ScaleAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }

    @Override
    public final void initAnimator() {
        targetView.setScaleX(0.95f);
        targetView.setScaleY(0.95f);
        targetView.setAlpha(0f);
        // Pivot setup is posted because it needs measured sizes, which may not exist yet.
        targetView.post(new PopupPivotTask(this, 0));
    }

    @Override
    public final void animateShow() {
        targetView.post(new PopupPivotTask(this, 1));
    }

    @Override
    public final void animateDismiss() {
        if (isAnimating) return;
        ViewPropertyAnimator animator = targetView.animate().scaleX(0.95f).scaleY(0.95f).alpha(0f).setDuration(duration).setInterpolator(new z2.a_2(1));
        animator.setListener(new PopupAnimatorListener(this, 1));
        animator.start();
    }
}
