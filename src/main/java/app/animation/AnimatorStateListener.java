/*
 * Reacts to an animator's start and end in one of two modes fixed by the constructor. In the
 * two-view mode, a showing animation makes the other view visible and hides the target at start,
 * while a hiding animation hides the other view and restores the target at the end. In the
 * controller mode, start makes the controller's view visible, sets animation state 2 and records
 * the running animator. End returns the controller to state 0 and no animator, then calls onReset
 * when a shared state was given.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import app.chat.SharedState;
import fab.AnimationController;
import app.misc.MiscUtils;

public final class AnimatorStateListener extends AnimatorListenerAdapter {
    // 0: swaps visibility between two views; otherwise tracks the controller's running animator
    public final int mode;

    public final boolean show;

    public final Object other;

    public final Object target;

    public AnimatorStateListener(boolean show, View other, View target) {
        super();
        mode = 0;
        this.other = other;
        this.target = target;
        this.show = show;
    }

    public AnimatorStateListener(AnimationController controller, boolean show, SharedState state) {
        super();
        mode = 1;
        target = controller;
        this.show = show;
        other = state;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                // Only a hiding animation acts at the end; 4 is View.INVISIBLE and 0 View.VISIBLE,
                // and alpha goes back to fully opaque.
                if (!this.show) {
                    ((View) this.other).setVisibility(4);
                    view.setAlpha(1.0F);
                    view.setVisibility(0);
                }
                break;
            default:
                AnimationController controller = (AnimationController) this.target;
                controller.setAnimState(0);
                controller.setCurrentAnimator(null);
                // The shared state may be null, and then only the controller is reset.
                SharedState state = (SharedState) this.other;
                if (state != null) {
                    ((MiscUtils) state.primary).onReset();
                }
                break;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                View view = (View) this.target;
                // Only a showing animation acts at the start; the target starts transparent and
                // invisible while the other view appears.
                if (this.show) {
                    ((View) other).setVisibility(0);
                    view.setAlpha(0.0F);
                    view.setVisibility(4);
                }
                break;
            default:
                AnimationController controller = (AnimationController) this.target;
                // The show flag is passed along with VISIBLE before the controller records state 2
                // and the animator.
                controller.view.internalSetVisibility(0, show);
                controller.setAnimState(2);
                controller.setCurrentAnimator(animator);
                break;
        }
    }
}
