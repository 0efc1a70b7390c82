/*
 * Compose callback that updates one MutableState by mode. Modes 0 and 1 store 1 or 0 in target and
 * clear the boolean flag. The list constructor's mode 2 sets target to true only when its list is
 * non-empty.
 */
package com.cyrovio.wallet.ui.redpacket;

import androidx.compose.runtime.MutableState;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedPacketStateReset implements Function0 {

    public final int mode;
    public final MutableState target;
    /**
     * Holds a Boolean MutableState for modes 0 and 1, and the list to check for mode 2.
     */
    public final Object flag;

    public RedPacketStateReset(MutableState target, MutableState flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    public RedPacketStateReset(List<?> list, MutableState target) {
        this.mode = 2;
        this.flag = list;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj = this.flag;
        MutableState state = this.target;
        switch (i) {
            case 0:
                state.setValue(1);
                ((MutableState) obj).setValue(Boolean.FALSE);

                break;
            case 1:
                state.setValue(0);
                ((MutableState) obj).setValue(Boolean.FALSE);

                break;
                default:
                    // An empty list leaves target untouched rather than writing false.
                    if (!((Collection) ((List) obj)).isEmpty()) {
                        state.setValue(Boolean.TRUE);
                    }
                    break;
        }
        return unit;
    }
}
