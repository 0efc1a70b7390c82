package com.cyrovio.advanced.ui;

import androidx.compose.runtime.d1_2;

public final class SetTrueRunnable implements Runnable {
    public final int mode;
    public final d1_2 state;

    public SetTrueRunnable(d1_2 state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final void run() {
        // Both branches do the same thing, so every mode, including 0, sets the state to true.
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
