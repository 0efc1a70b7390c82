package com.cyrovio.wallet.ui;

import kotlin.Unit;

/**
 * Calls callback with 0 when kind is 0 and with 1 for every other kind, then returns Unit.
 */
public final class IntCallbackInvoker implements pe.a_2 {
    public final int kind;

    public final pe.l_2 callback;

    public IntCallbackInvoker(pe.l_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Integer boxInt;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                boxInt = Integer.valueOf(0);
                break;
            default:
                boxInt = Integer.valueOf(1);
                break;
        }
        this.callback.invoke(boxInt);
        return unit;
    }
}
