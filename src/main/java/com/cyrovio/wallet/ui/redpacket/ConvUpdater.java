/*
 * Callback that writes a fixed boolean into one Compose MutableState each time it runs: modes 0
 * and 1 both store false, and any other mode stores true.
 */
package com.cyrovio.wallet.ui.redpacket;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConvUpdater implements Function0 {


    public final int mode;
    public final MutableState state;



    public ConvUpdater(MutableState stateHolder, int mode) {
        this.mode = mode;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Every mode other than 0 and 1, including negative values, lands here.
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
