package com.google.android.gms.internal.measurement;

import com.cyrovio.ActivityLifecycleTracker;

/**
 * A holder of two values, by kind. 7: the app's foreground tracker: b is the lifecycle hook set by
 * TSApplication, c the ActivityLifecycleTracker registered with the application. Media
 * notifications use b/c for their own values (c: the artwork bitmap).
 */
public final class l4_2 {
    public final int kind;
    public Object b;
    public Object c;

    public l4_2(int kind) {
        this.kind = kind;
        if (kind == 7) {
            this.c = new ActivityLifecycleTracker(this);
        }
    }
}
