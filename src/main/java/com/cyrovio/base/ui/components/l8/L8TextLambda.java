/*
 * Captures a modifier, two strings and two longs for a later BetPanelComponents.drawBalanceSummary
 * call, made from invoke with the supplied Composer.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8TextLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ androidx.compose.ui.Modifier f$0;
    public final /* synthetic */ String f$1;
    public final /* synthetic */ String f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ long f$4;

    /**
     * The changed argument is not stored. invoke builds its flags from the fixed 3079, so every
     * instance passes the same value regardless of what was given here.
     */
    public L8TextLambda(androidx.compose.ui.Modifier modifier, String str, String str2, long firstValue, long secondValue, int changed) {
        this.f$0 = modifier;
        this.f$1 = str;
        this.f$2 = str2;
        this.f$3 = firstValue;
        this.f$4 = secondValue;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = androidx.compose.runtime.c_2.b0(3079);
        BetPanelComponents.drawBalanceSummary(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changedFlags);
        return kotlin.r_2.a;
    }
}
