package com.cyrovio.uikit.group;

import androidx.compose.runtime.d1_2;
import androidx.lifecycle.Lifecycle;

/**
 * Bumps the counter by one on each ON_RESUME, so the value changes on every return even if nothing
 * else did.
 */
public final class ResumeCounterObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final d1_2 counter;

    public ResumeCounterObserver(d1_2 counter) {
        this.counter = counter;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_RESUME) {
            d1_2 counter = this.counter;
            counter.setValue(((Number) counter.getValue()).intValue() + 1);
        }
    }
}
