/*
 * Writes a fixed Boolean into the shared MutableState on each invoke. Mode 0 stores false and any
 * other mode stores true, so one class serves as both the clear action and the set action.
 */
package com.cyrovio.uikit.setting;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class BooleanToggleAction implements Function0 {
    public final int mode;

    public final MutableState state;

    public BooleanToggleAction(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return kotlin.r_2.a;
            default:
                this.state.setValue(Boolean.TRUE);
                return kotlin.r_2.a;
        }
    }
}
