package com.google.android.material.navigation;

import android.animation.ValueAnimator;

import androidx.core.util.Consumer;

/**
 * An animator update listener of the app, its case picked by kind: 11 hands each animated value to
 * the consumer (the reaction bar's edge fades, app.ui.ScrollVisibilityListener).
 */
public final class a_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAnimationUpdate(ValueAnimator animator) {
        switch (kind) {
            case 11:
            default:
                ((Consumer<Object>) target).accept(animator.getAnimatedValue());
                return;
        }
    }
}
