/*
 * Reveals a popup by scrolling its content in from one side or corner, scaling the matching axes
 * up from 0 and fading in. ScrollPivotTask, posted to the view, sets the pivot, the start offsets
 * and the collapsed scale, then runs show. Dismiss drives a 0-to-1 fraction through
 * AnimationUpdater with code 7 and is skipped while isAnimating is set.
 */
package popup.animation;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import app.anim.AnimationUpdater;

import com.lxj.xpopup.enums.PopupAnimation;

public final class ScrollAnimator extends PopupAnimator {
    /**
     * These are the starting scroll offsets, set per direction by ScrollPivotTask kind 0.
     */
    public int scrollX, scrollY;
    public final IntEvaluator intEvaluator = new IntEvaluator();

    public ScrollAnimator(View targetView, int duration, PopupAnimation popupAnimation) {
        super(targetView, duration, popupAnimation);
    }

    /**
     * Left and right touch only scaleX, top and bottom only scaleY, and the four corners both; any
     * other type changes nothing. With ScrollAlphaFromTop and 0, scaleY drops to 0 while scaleX
     * stays put.
     */
    public static void applyScale(ScrollAnimator animator, float minValue) {
        switch (animator.animation) {
            case ScrollAlphaFromLeft:
            case ScrollAlphaFromRight:
                animator.targetView.setScaleX(minValue);
                break;
            case ScrollAlphaFromLeftTop:
            case ScrollAlphaFromRightTop:
            case ScrollAlphaFromRightBottom:
            case ScrollAlphaFromLeftBottom: {
                animator.targetView.setScaleX(minValue);
                animator.targetView.setScaleY(minValue);
                break;
            }
            case ScrollAlphaFromTop:
            case ScrollAlphaFromBottom:
                animator.targetView.setScaleY(minValue);
                break;
        }
    }

    @Override
    public final void initAnimator() {
        targetView.setAlpha(0f);
        targetView.post(new ScrollPivotTask(this, 0));
    }

    @Override
    public final void animateShow() {
        targetView.post(new ScrollPivotTask(this, 1));
    }

    @Override
    public final void animateDismiss() {
        if (isAnimating) return;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.removeAllListeners();
        animator.addListener(new PopupAnimatorListener(this, 0));
        animator.addUpdateListener(new AnimationUpdater(this, 7));
        animator.setDuration(duration).setInterpolator(new z2.a_2(1));
        animator.start();
    }
}
