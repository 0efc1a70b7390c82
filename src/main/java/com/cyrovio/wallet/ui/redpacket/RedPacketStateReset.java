package com.cyrovio.wallet.ui.redpacket;

import androidx.compose.runtime.d1_2;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RedPacketStateReset implements Function0 {

    public final int mode;
    public final d1_2 target;
    public final Object flag;

    /**
     * Mode should be 0 or 1; any other value takes the list branch and fails casting flag to List.
     */
    public RedPacketStateReset(d1_2 target, d1_2 flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    public RedPacketStateReset(List<?> list, d1_2 target) {
        this.mode = 2;
        this.flag = list;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Object obj = this.flag;
        d1_2 state = this.target;
        // Modes 0 and 1 set target to 1 or 0 and clear the flag; mode 2 sets target true only for
        // a non-empty list.
        switch (i) {
            case 0:
                state.setValue(1);
                ((d1_2) obj).setValue(Boolean.FALSE);

                break;
            case 1:
                state.setValue(0);
                ((d1_2) obj).setValue(Boolean.FALSE);

                break;
                default:
                    if (!((Collection) ((List) obj)).isEmpty()) {
                        state.setValue(Boolean.TRUE);
                    }
                    break;
        }
        return unit;
    }
}
