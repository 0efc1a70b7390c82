package com.google.android.material.bottomsheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * An animator listener of the app, its case picked by kind: 13 runs the runnable once the
 * animation ends (the reaction bar's edge fades drop their animator, app.ui.ScrollVisibilityListener).
 */
public final class a_2 extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 13:
            default:
                ((Runnable) target).run();
                return;
        }
    }
}
