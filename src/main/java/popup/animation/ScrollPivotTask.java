/*
 * Does the work that depends on view size for ScrollAnimator, running from the view's message
 * queue. Kind 0 puts the pivot at the edge or corner the content enters from, stores matching
 * scroll offsets, collapses the scale through applyScale and scrolls to the start offset. Any
 * other kind runs the show animation.
 */
package popup.animation;

import android.animation.ValueAnimator;

import app.anim.AnimationUpdater;

import com.lxj.xpopup.enums.PopupAnimation;

public final class ScrollPivotTask implements Runnable {
    public final ScrollAnimator animator;
    public final int kind;

    public ScrollPivotTask(ScrollAnimator animator, int kind) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                ScrollAnimator animator = this.animator;
                PopupAnimation popupAnimation = animator.animation;

                // A positive scrollX moves the content left and a positive scrollY moves it up, so
                // each offset places the content just outside the edge it enters from. For a 400
                // by 300 view, ScrollAlphaFromLeftBottom gives pivot (0, 300) and offsets (400,
                // -300), so the content sits one width to the left and one height below.
                switch (popupAnimation) {
                    case ScrollAlphaFromLeft: {
                        animator.targetView.setPivotX(0);
                        // The halving is integer division, so a height of 301 gives pivot 150, not
                        // 150.5.
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight() / 2);
                        animator.scrollX = animator.targetView.getMeasuredWidth();
                        animator.scrollY = 0;
                        // applyScale runs after the offsets are stored; with 0 it collapses only
                        // the axes that match this direction.
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromTop: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth() / 2);
                        animator.targetView.setPivotY(0);
                        // Top and bottom set only scrollY, and right sets only scrollX. The other
                        // field keeps its earlier value, which is 0 on a fresh animator.
                        animator.scrollY = animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromRight: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth());
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight() / 2);
                        animator.scrollX = -animator.targetView.getMeasuredWidth();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromBottom: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth() / 2);
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight());
                        animator.scrollY = -animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromLeftTop: {
                        animator.targetView.setPivotX(0);
                        animator.targetView.setPivotY(0);
                        animator.scrollX = animator.targetView.getMeasuredWidth();
                        animator.scrollY = animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromRightTop: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth());
                        animator.targetView.setPivotY(0);
                        animator.scrollX = -animator.targetView.getMeasuredWidth();
                        animator.scrollY = animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromLeftBottom: {
                        animator.targetView.setPivotX(0);
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight());
                        animator.scrollX = animator.targetView.getMeasuredWidth();
                        animator.scrollY = -animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                    case ScrollAlphaFromRightBottom: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth());
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight());
                        animator.scrollX = -animator.targetView.getMeasuredWidth();
                        animator.scrollY = -animator.targetView.getMeasuredHeight();
                        ScrollAnimator.applyScale(animator, 0f);
                        break;
                    }
                }
                // This runs for every type, so an unlisted type scrolls to the stored offsets,
                // which are (0, 0) on a fresh animator.
                animator.targetView.scrollTo(animator.scrollX, animator.scrollY);
                break;
            }
            default: {
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
                // The update listener receives this task itself, with code 6, rather than the
                // ScrollAnimator.
                valueAnimator.addUpdateListener(new AnimationUpdater(this, 6));
                // setDuration returns the same ValueAnimator, so the interpolator set on animator
                // applies to the valueAnimator started next.
                ValueAnimator animator = valueAnimator.setDuration(this.animator.duration);
                animator.setInterpolator(new z2.a_2(1));
                valueAnimator.start();
                break;
            }
        }
    }
}
