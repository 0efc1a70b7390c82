/*
 * Composable content lambda that renders one of four payment screens from WalletScreens, passing
 * the same stored function as each screen's callback. Kind 0 gives the withdraw application
 * screen, kind 1 the password change screen, kind 2 the payment password screen, and any other
 * value the success screen.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposableSlotInvoker implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final kotlin.jvm.functions.Function0 content;

    /**
     * The first int argument is not stored; only the second one selects the screen.
     */
    public ComposableSlotInvoker(int i, int i2, kotlin.jvm.functions.Function0 actionLambda) {
        this.kind = i2;
        this.content = actionLambda;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int $changed;
        Unit unit = Unit.INSTANCE;
        // Every branch casts the first argument to Composer and forwards it with c_2.b0(1) as the
        // last argument instead of the incoming integer, then returns Unit.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.WithdrawApplyScreen(this.content, composer, $changed);
                break;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.ChangePaymentPasswordScreen(this.content, composer2, $changed);
                break;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.PaymentPasswordScreen(this.content, composer3, $changed);
                break;
            default:
                Composer composer4 = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.PaymentPasswordSuccessScreen(this.content, composer4, $changed);
                break;
        }
        return unit;
    }
}
