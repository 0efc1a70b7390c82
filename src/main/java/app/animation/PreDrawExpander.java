/*
 * Defers an expand-state change until just before the next draw. On its first call it unregisters
 * itself. Then, if the behavior's state still equals the one captured at construction, it applies
 * the child's current expanded flag to the view through ExpandableStates.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;
import com.google.android.material.transformation.ExpandableStates;

import expandable.ExpandableChild;

public final class PreDrawExpander implements ViewTreeObserver.OnPreDrawListener {

    public final int state;

    public final View view;

    public final ExpandableBehavior behavior;

    public final ExpandableChild child;

    public PreDrawExpander(ExpandableBehavior behavior, View view, int state, ExpandableChild child) {
        this.behavior = behavior;
        this.view = view;
        this.state = state;
        this.child = child;
    }

    @Override
    public final boolean onPreDraw() {
        View view;
        ExpandableBehavior behavior;
        view = this.view;
        // Removed before the check, so the listener runs once even when the state has since
        // changed.
        view.getViewTreeObserver()
                .removeOnPreDrawListener(this);

        behavior = this.behavior;
        // Only apply the change if the behavior is still in the state captured at construction.
        if (ExpandableStates.state(behavior) == this.state) {
            ExpandableChild child = this.child;
            // The child is cast to both View and FloatingActionButton, so it must be a
            // FloatingActionButton or this throws.
            ExpandableStates.change(behavior, (View) child, view, ((FloatingActionButton) child).isExpanded(), false);
        }
        // Returning false cancels the current draw pass, so the frame drawn next reflects the
        // change.
        return false;
    }
}
