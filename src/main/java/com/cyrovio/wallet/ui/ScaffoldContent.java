/*
 * Composable content lambda that passes the stored function, together with an inner composable
 * built from WalletScreenSlot and the stored theme, to a material3 call. Kind 0 and other kinds
 * differ only in the key given for the inner lambda and in the WalletScreenSlot mode, 0 or 1.
 */
package com.cyrovio.wallet.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import app.theme.ThemeColors;

public final class ScaffoldContent implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final kotlin.jvm.functions.Function0 content;
    public final ThemeColors theme;

    public ScaffoldContent(kotlin.jvm.functions.Function0 ui, ThemeColors colors, int i) {
        this.kind = i;
        this.content = ui;
        this.theme = colors;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        kotlin.jvm.functions.Function0 content;
        androidx.compose.runtime.internal.ComposableLambda innerContent;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped and nothing new is emitted. Any other bit
                // pattern, such as 0 or 1, forces the content to be built.
                if (((((Number) p2).intValue() & 3) != 2) || !((androidx.compose.runtime.Composer) composer).getSkipping()) {
                    content = this.content;
                    // This branch uses the key -1196504961 and the other branch uses -1344569894,
                    // so the inner lambdas built by the two kinds are keyed apart.
                    innerContent = androidx.compose.runtime.internal.g_2.b(-1196504961, new WalletScreenSlot(theme, 0), composer);
                    androidx.compose.material3.e_2.i(content, null, false, null, null, innerContent, composer, 196608, 30);
                    break;
                } else {
                    ((androidx.compose.runtime.Composer) composer).skipToGroupEnd();
                    return unit;
                }
            default:
                Composer composer2 = (Composer) p1;
                if (((((Number) p2).intValue() & 3) != 2) || !((androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    content = this.content;
                    innerContent = androidx.compose.runtime.internal.g_2.b(-1344569894, new WalletScreenSlot(theme, 1), composer2);
                    androidx.compose.material3.e_2.i(content, null, false, null, null, innerContent, composer2, 196608, 30);
                    break;
                } else {
                    ((androidx.compose.runtime.Composer) composer2).skipToGroupEnd();
                    return unit;
                }
        }
        return unit;
    }
}
