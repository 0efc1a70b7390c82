/*
 * ScaleAnimator posts this task to the view, so it runs later on the UI thread, when measured
 * sizes are normally known. Kind 0 places the scale pivot for the chosen animation type; any other
 * kind plays the show animation.
 */
package popup.animation;

import android.view.animation.OvershootInterpolator;

import com.lxj.xpopup.enums.PopupAnimation;

public final class PopupPivotTask implements Runnable {
    public final ScaleAnimator animator;
    public final int kind;

    public PopupPivotTask(ScaleAnimator animator, int kind) {
        this.kind = kind;
        this.animator = animator;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                final ScaleAnimator animator = this.animator;
                final PopupAnimation popupAnimation = animator.animation;

                // For a 400 by 300 view the pivots are: centre (200, 150), left-top (0, 0),
                // right-top (400, 0), left-bottom (0, 300) and right-bottom (400, 300). Any other
                // type leaves the pivot as it was, and an unmeasured view reads 0 for both sizes.
                switch (popupAnimation) {
                    case ScaleAlphaFromCenter: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth() / 2f);
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight() / 2f);
                        break;
                    }
                    case ScaleAlphaFromLeftTop: {
                        animator.targetView.setPivotX(0);
                        animator.targetView.setPivotY(0);
                        break;
                    }
                    case ScaleAlphaFromRightTop: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth());
                        animator.targetView.setPivotY(0);
                        break;
                    }
                    case ScaleAlphaFromLeftBottom: {
                        animator.targetView.setPivotX(0);
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight());
                        break;
                    }
                    case ScaleAlphaFromRightBottom: {
                        animator.targetView.setPivotX(animator.targetView.getMeasuredWidth());
                        animator.targetView.setPivotY(animator.targetView.getMeasuredHeight());
                        break;
                    }
                }
                break;
            }
            default: {
                final ScaleAnimator animator = this.animator;
                // Grows back to full size and opacity. OvershootInterpolator with tension 1 goes
                // slightly past scale 1 before settling, which gives a small bounce.
                animator.targetView.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(animator.duration).setInterpolator(new OvershootInterpolator(1f)).start();
                break;
            }
        }
    }
}
