// Hands on ExpandableBehavior's private currentState (by reflection) and its protected
// onExpandedStateChange, as the app's pre-draw step (app.animation.PreDrawExpander) uses them.
package com.google.android.material.transformation;

import android.view.View;

import java.lang.reflect.Field;

/**
 * Reads ExpandableBehavior's private currentState by reflection, caching the Field, and forwards
 * to onExpandedStateChange.
 */
public final class ExpandableStates {
    private static Field currentState;

    private ExpandableStates() {
    }

    public static int state(ExpandableBehavior behavior) {
        try {
            if (currentState == null) {
                Field field = ExpandableBehavior.class.getDeclaredField("currentState");
                field.setAccessible(true);
                currentState = field;
            }
            return currentState.getInt(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean change(ExpandableBehavior behavior, View dependency, View child, boolean expanded, boolean animated) {
        return behavior.onExpandedStateChange(dependency, child, expanded, animated);
    }
}
