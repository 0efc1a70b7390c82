package com.google.android.material.search;

import android.view.MotionEvent;
import android.view.View;

/**
 * A merged touch listener (app code under a library package). Kind 2: keeps where a press went down
 * (raw x, y) in holder[0], for the copy pop-up a long press then opens there; the touch goes on.
 */
public final class f implements View.OnTouchListener {
    public final Object holder;
    public final int kind;

    public f(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 2 && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            ((float[][]) holder)[0] = new float[] {event.getRawX(), event.getRawY()};
        }
        return false;
    }
}
