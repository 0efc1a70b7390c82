/*
 * Captures the arguments of one BetPanelComponents.showHostCard call so that the call can be made
 * later through a two-argument function that receives a Composer and an int. The constructor
 * stores the arguments, and invoke passes them back in the constructor's order together with the
 * stored changed mask.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8CellLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ androidx.compose.runtime.internal.ComposableLambda f$0;
    public final /* synthetic */ int f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ String f$5;
    public final /* synthetic */ androidx.compose.ui.Modifier f$6;

    /**
     * The fields are assigned out of their numbered order, but each f$ always holds the same
     * parameter, so invoke reads f$4, f$2, f$5, f$3, f$6 and f$0 to rebuild the argument order.
     */
    public L8CellLambda(String str, long firstValue, String str2, long secondValue, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.internal.ComposableLambda content, int changed) {
        this.f$4 = str;
        this.f$2 = firstValue;
        this.f$5 = str2;
        this.f$3 = secondValue;
        this.f$6 = modifier;
        this.f$0 = content;
        this.f$1 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The int argument is read and then dropped. The flags come only from f$1 with its lowest
        // bit forced on; for example, a stored 6 becomes 7 before it goes through b0.
        int changedFlags = androidx.compose.runtime.c_2.b0(this.f$1 | 1);
        BetPanelComponents.showHostCard(this.f$4, this.f$2, this.f$5, this.f$3, this.f$6, this.f$0, composer, changedFlags);
        return kotlin.r_2.a;
    }
}
