/*
 * Animator listener that keeps an ExpandableLayout's state in step with an expand or collapse
 * animation. On start, the state becomes 1 when the target expansion is 0 and 2 otherwise. On a
 * normal end it becomes 0 or 3, and the expansion is set to the target. A cancelled animation
 * skips the end step entirely.
 */
package ui.expand;

import android.animation.Animator;

import com.cyrovio.base.views.expandablelayout.ExpandableLayout;

public final class ExpandListener
        implements Animator.AnimatorListener
{
    public final ExpandableLayout layout;
    public final int expandState;
    /**
     * Set only by a cancel and never reset, so one listener serves one run.
     */
    public boolean cancelled;

    public ExpandListener(ExpandableLayout expandableLayout, int i) {
        this.layout = expandableLayout;
        this.expandState = i;
    }
    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }
    @Override
    public void onAnimationEnd(Animator animator) {
        if (!this.cancelled) {
            this.layout.state = this.expandState == 0 ? 0 : 3;
            this.layout.setExpansion(this.expandState);
        }
    }
    @Override
    public void onAnimationRepeat(Animator animator) {

    }
    @Override
    public void onAnimationStart(Animator animator) {
        this.layout.state = this.expandState == 0 ? 1 : 2;
    }
}
