/*
 * Builds no-argument actions that write to one MutableState: kinds 0 to 2 select a ViewerTab, kind
 * 3 flips a Boolean, and any other kind clears the state to null.
 */
package com.cyrovio.base.ui.components.l8;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ViewerTabSelectLambda implements kotlin.jvm.functions.Function0 {
    // Selects which value is written to the state.
    public final int kind;
    /**
     * Its value type depends on the kind used with it: ViewerTab for kinds 0 to 2 and Boolean for
     * kind 3.
     */
    public final MutableState state;

    public ViewerTabSelectLambda(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.state.setValue(ViewerTab.All);
                break;
            case 1:
                this.state.setValue(ViewerTab.Vip);
                break;
            case 2:
                this.state.setValue(ViewerTab.Normal);
                break;
            case 3:
                // Requires the state to hold a Boolean: a null value throws NullPointerException
                // and any other type throws ClassCastException.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                break;
            case 4:
                this.state.setValue(null);
                break;
            case 5:
                this.state.setValue(null);
                break;
            case 6:
                this.state.setValue(null);
                break;
            default:
                this.state.setValue(null);
                break;
        }
        return Unit.INSTANCE;
    }
}
