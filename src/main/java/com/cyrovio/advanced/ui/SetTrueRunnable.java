/*
 * Runnable that sets the held MutableState to true when run, for mode 0 and every other mode
 * alike.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableState;

public final class SetTrueRunnable implements Runnable {
    public final int mode;
    public final MutableState state;

    public SetTrueRunnable(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        switch(mode){
            case 0:
                state.setValue(true);
                break;
            default:
                state.setValue(true);
                break;
        }

    }
}
