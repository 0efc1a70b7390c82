/*
 * A FrameLayout that reports its own height as its full measured height times expansion, which
 * runs from 0 (hidden) to 1. expand, collapse and toggle go through setExpanded, which either
 * jumps straight to 0 or 1 or starts a ValueAnimator from the current expansion. The animator is
 * given this layout and the target through AnimationUpdater and ExpandListener. setExpansion is
 * the single place that derives state and visibility from a new fraction and requests layout.
 */
package com.cyrovio.base.views.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.anim.AnimationUpdater;
import ui.expand.ExpandListener;

/**
 * A layout that shows its content to a fraction of its height: expansion 0 is collapsed (gone), 1
 * fully expanded. expand() and collapse() animate between the two; state is 0 collapsed,
 * 1 collapsing, 2 expanding, 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {
    public static final int COLLAPSED = 0;
    public static final int COLLAPSING = 1;
    public static final int EXPANDING = 2;
    public static final int EXPANDED = 3;

    /**
     * COLLAPSED matches expansion 0 and the GONE visibility set in the constructor.
     */
    public int state = COLLAPSED;
    /**
     * The fraction shown, from 0 to 1; onMeasure reads it on every layout pass.
     */
    public float expansion;
    /**
     * Milliseconds, read only when an animation starts, so a change takes effect from the next
     * animation.
     */
    public int duration = 300;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The layout starts hidden, matching expansion 0.
        setVisibility(GONE);
    }

    /**
     * EXPANDING counts as expanded, so expand() during an expansion does nothing, while collapse()
     * reverses it.
     */
    public boolean isExpanded() {
        return state == EXPANDING || state == EXPANDED;
    }

    public void toggle() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        setExpanded(true, true);
    }

    public void collapse() {
        setExpanded(false, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        // An early return when already at or heading to the requested side: during COLLAPSING,
        // collapse() returns here but expand() goes on.
        if (expand == isExpanded()) {
            return;
        }
        int target = expand ? 1 : 0;
        if (animate) {
            animateTo(target);
        } else {
            // A running animator is cancelled first so that its next frame cannot overwrite the
            // jump.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // state is set here as well because setExpansion returns early, leaving state
            // untouched, when expansion already equals the target.
            state = expand ? EXPANDED : COLLAPSED;
            setExpansion(target);
        }
    }

    private void animateTo(int target) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Animating from the current expansion lets a reversal continue smoothly: stopped at 0.4,
        // expanding covers only the remaining 0.6, over the full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimationUpdater(this, 9));
        animator.addListener(new ExpandListener(this, target));
        animator.start();
    }

    /** Shows the content to this fraction of its height; 0 hides the layout. */
    public void setExpansion(float fraction) {
        // An equal fraction changes nothing, not even state, and requests no layout.
        if (expansion == fraction) {
            return;
        }
        float delta = fraction - expansion;
        // The ends set the final states; in between, the direction decides, so going from 0.6 to
        // 0.4 gives COLLAPSING.
        if (fraction == 0.0f) {
            state = COLLAPSED;
        } else if (fraction == 1.0f) {
            state = EXPANDED;
        } else if (delta < 0.0f) {
            state = COLLAPSING;
        } else if (delta > 0.0f) {
            state = EXPANDING;
        }
        // Only expansion 0 hides the layout; any fraction above 0 shows it.
        setVisibility(state == COLLAPSED ? GONE : VISIBLE);
        expansion = fraction;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = getMeasuredHeight();
        // The children are measured at full size first and only the reported height is scaled: 200
        // px at expansion 0.5 rounds to 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(height * expansion));
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops the animator from updating a layout that is no longer shown.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    /** The content view, if there is one. */
    public View content() {
        // The first child is taken as the content; later children are not considered.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }
}
