/*
 * Calls a one-argument callback with a fixed boxed number when invoked. Kind 0 passes 0 and any
 * other kind passes 1, so two instances can feed the same callback different values.
 */
package com.cyrovio.wallet.ui;

import kotlin.Unit;

public final class IntCallbackInvoker implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public final kotlin.jvm.functions.Function1 callback;

    public IntCallbackInvoker(kotlin.jvm.functions.Function1 function1, int i) {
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
