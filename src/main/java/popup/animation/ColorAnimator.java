/*
 * Fades a view's background colour between 0 and targetColor through ArgbEvaluator, and
 * ColorUpdateListener applies each frame. initAnimator clears the background, so show starts from
 * the same transparent value the animator begins at. Dismiss runs the reverse and is skipped while
 * isAnimating is set.
 */
package popup.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

/**
 * Description: 颜色渐变动画
 */
public final class ColorAnimator extends PopupAnimator {
    public ArgbEvaluator evaluator;
    /**
     * This is the colour reached when fully shown. Neither it nor evaluator is assigned in this
     * class, so a caller sets both before show.
     */
    public int targetColor;

    public ColorAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }

    @Override
    public final void initAnimator() {
        targetView.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public final void animateShow() {
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, 0, targetColor);

        animator.addUpdateListener(new ColorUpdateListener(this, 0));
        animator.setInterpolator(new z2.a_2(1));
        animator.setDuration(duration).start();
    }

    @Override
    public final void animateDismiss() {
        if (isAnimating) return;

        ValueAnimator animator = ValueAnimator.ofObject(evaluator, targetColor, 0);

        animator.addUpdateListener(new ColorUpdateListener(this, 1));
        animator.removeAllListeners();
        // Kind 0 raises isAnimating at start and clears it at end, and that flag is what blocks a
        // second dismiss mid-run.
        animator.addListener(new PopupAnimatorListener(this, 0));
        animator.setInterpolator(new z2.a_2(1));
        animator.setDuration(duration).start();
    }


}
