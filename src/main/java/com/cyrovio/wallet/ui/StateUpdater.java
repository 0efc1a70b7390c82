/*
 * Zero-argument action with three modes acting on two Compose states. Mode 0 sets the target flag
 * to true when the list state is not empty. Mode 1 sets the target flag to false when the source
 * flag is false. Other modes set one int state to 1 and increment another.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;

public final class StateUpdater implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final MutableState state;
    public final MutableState target;

    public StateUpdater(MutableState state, MutableState target, int i) {
        this.kind = i;
        this.state = state;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // If the list is empty, a loading toast is shown and the target is left unchanged.
                if (((List) this.state.getValue()).isEmpty()) {
                    WalletScreens.showToast("正在加载货币列表…");
                } else {
                    this.target.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 1:
                if (!((Boolean) this.state.getValue()).booleanValue()) {
                    this.target.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            default:
                MutableState stateValue = this.state;
                MutableIntState intState = (MutableIntState) stateValue;
                MutableState targetValue = this.target;
                // Other modes require both states to be MutableIntState, or the casts throw. For
                // example, a counter at 4 becomes 5 while the first state becomes 1.
                intState.setIntValue(1);
                MutableIntState targetIntState = (MutableIntState) targetValue;
                targetIntState.setIntValue(targetIntState.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }
}
