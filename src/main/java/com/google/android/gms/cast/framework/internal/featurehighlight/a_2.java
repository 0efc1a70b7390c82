package com.google.android.gms.cast.framework.internal.featurehighlight;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.cyrovio.base.act.VideoPlayer;

/**
 * Gesture listeners picked by kind. Kind 3 is the video player's (DispatchRunnable type 18): a
 * single tap pauses a playing video and resumes a paused one.
 */
public final class a_2 extends GestureDetector.SimpleOnGestureListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 3: {
                VideoPlayer player = (VideoPlayer) owner;
                if (player.getVideoView().isPlaying()) {
                    player.pause();
                } else {
                    player.getVideoView().start();
                }
                return true;
            }
            default:
                return false;
        }
    }
}
