/*
 * Composable content lambda that renders a record list screen with a captured list, an enabled
 * flag and two callbacks. Kind 0 draws the withdraw record screen and any other kind draws the
 * recharge record screen.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class ListContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final List items;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;

    /**
     * The fifth argument is not kept; only the last int sets kind.
     */
    public ListContentWrapper(List list, boolean z, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.enabled = z;
        this.onFirst = actionLambda;
        this.onSecond = actionLambda2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer;
        int $changed = 0;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                // Both screens take the same four values in the same order. The incoming integer
                // is replaced by c_2.b0(1) before the call.
                WalletScreens.WithdrawRecordScreen(items, enabled, onFirst, onSecond, composer, $changed);
                break;
            default:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.RechargeRecordScreen(items, enabled, onFirst, onSecond, composer, $changed);
                break;
        }
        return unit;
    }
}
