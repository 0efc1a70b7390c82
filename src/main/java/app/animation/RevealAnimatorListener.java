/*
 * Starts or finishes a circular reveal on a widget as an animator starts or ends, choosing the
 * action by a mode value.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import reveal.CircularRevealWidget;
import reveal.RevealInfo;

public final class RevealAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;

    public final CircularRevealWidget view;

    public RevealAnimatorListener(CircularRevealWidget widget, int mode) {
        this.mode = mode;
        this.view = widget;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int mode;
        CircularRevealWidget widget;
        RevealInfo info;

        mode = this.mode;
        widget = this.view;

        // Mode 0 sets the reveal radius to Float.MAX_VALUE and writes the info back; every other
        // mode calls endReveal.
        switch (mode) {
            case 0:
                info = widget.getRevealInfo();
                info.radius = Float.MAX_VALUE;
                widget.setRevealInfo(info);
                break;
            default:
                widget.endReveal();
                break;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Only mode 1 calls startReveal; other modes fall to the adapter's empty default, though
        // any mode other than 0 still calls endReveal at the end.
        switch (this.mode) {
            case 1:
                CircularRevealWidget widget = this.view;
                widget.startReveal();
                break;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
