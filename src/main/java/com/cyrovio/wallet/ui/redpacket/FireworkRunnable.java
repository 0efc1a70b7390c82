/*
 * Runnable for the open-red-packet activity: mode 0 starts the firework animation on the
 * activity's firework view, and any other mode finishes the activity.
 */
package com.cyrovio.wallet.ui.redpacket;

import android.animation.ValueAnimator;

import kotlin.random.Random;

public final class FireworkRunnable implements Runnable {
    public final int mode;
    public final OpenRedPacketActivity activity;

    public FireworkRunnable(OpenRedPacketActivity openRedPacketActivity, int mode) {
        this.mode = mode;
        this.activity = openRedPacketActivity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FireworkView fireworkView = this.activity.fireworkView;
                if (fireworkView != null) {
                    long[] launchDelays = fireworkView.launchDelays;
                    ValueAnimator current = fireworkView.animator;
                    // Start the firework loop only when it is not already running
                    if (current == null || !current.isRunning()) {
                        // Each fresh start resets the elapsed time and redraws the delays; a call
                        // while the animator is running changes neither.
                        fireworkView.elapsedTime = 0L;
                        Random.Default random = Random.Default;
                        // Kotlin's nextLong(from, until) excludes until, so the three delays fall
                        // in 0–299, 300–599 and 600–899 and always come in rising order, for
                        // example 120, 410, 780.
                        launchDelays[0] = random.nextLong(0L, 300L);
                        launchDelays[1] = random.nextLong(300L, 600L);
                        launchDelays[2] = random.nextLong(600L, 900L);
                        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
                        animator.setDuration(16L);
                        animator.setRepeatCount(-1);
                        animator.addUpdateListener(new FireworkUpdateListener(fireworkView));
                        animator.start();
                        // Stored on the view so the isRunning check above sees this animator on
                        // the next call.
                        fireworkView.animator = animator;
                    }
                }
                return;
            default:
                int stable = OpenRedPacketActivity.stable;
                this.activity.finish();
                return;
        }
    }
}
