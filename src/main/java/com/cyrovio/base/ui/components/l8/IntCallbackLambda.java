/*
 * Binds an int to a one-argument callback so it can run as a no-argument action; every kind passes
 * value, boxed as an Integer, to onValue.
 */
package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;

public final class IntCallbackLambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final kotlin.jvm.functions.Function1 onValue;
    public final int value;

    /**
     * Note the order: the first int is the value and the second is the kind.
     */
    public IntCallbackLambda(int i, int i2, kotlin.jvm.functions.Function1 function1) {
        this.kind = i2;
        this.onValue = function1;
        this.value = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.onValue.invoke(Integer.valueOf(this.value));
                break;
            default:
                this.onValue.invoke(Integer.valueOf(this.value));
                break;
        }
        return Unit.INSTANCE;
    }
}
