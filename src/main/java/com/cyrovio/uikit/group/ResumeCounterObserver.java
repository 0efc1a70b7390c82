/*
 * Bumps an integer MutableState by one on every ON_RESUME lifecycle event, for example from 2 to
 * 3, and ignores all other events. Code reading the counter therefore sees each resume as a new
 * value.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

public final class ResumeCounterObserver implements androidx.lifecycle.LifecycleEventObserver {
    public final MutableState counter;

    public ResumeCounterObserver(MutableState counter) {
        this.counter = counter;
    }

    @Override
    public final void onStateChanged(androidx.lifecycle.LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MutableState counter = this.counter;
            counter.setValue(((Number) counter.getValue()).intValue() + 1);
        }
    }
}
