/*
 * Composable content lambda that draws WalletContent with a captured list, an enabled flag and
 * three callbacks. Both kind branches make the same call, so kind does not change what is drawn.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;

public final class ConfirmContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public final List items;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;

    /**
     * The next-to-last int is not stored, and kind comes from the last argument. The list and
     * callbacks are kept as references to the caller's objects.
     */
    public ConfirmContentWrapper(List list, boolean z, kotlin.jvm.functions.Function0 actionLambda, kotlin.jvm.functions.Function0 actionLambda2, kotlin.jvm.functions.Function0 actionLambda3, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.enabled = z;
        this.onFirst = actionLambda;
        this.onSecond = actionLambda2;
        this.onThird = actionLambda3;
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
                // The callbacks are passed in constructor order (onFirst, onSecond, onThird).
                // Swapping constructor arguments therefore swaps which action WalletContent gets
                // in each position.
                WalletScreens.WalletContent(items, enabled, onFirst, onSecond, onThird, composer, $changed);
                break;
            default:
                composer = (Composer) p1;
                ((Number) p2).intValue();
                $changed = androidx.compose.runtime.c_2.b0(1);
                WalletScreens.WalletContent(items, enabled, onFirst, onSecond, onThird, composer, $changed);
                break;
        }
        return unit;
    }
}
