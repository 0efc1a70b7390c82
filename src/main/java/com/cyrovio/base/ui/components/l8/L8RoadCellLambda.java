/*
 * Stores a modifier, an Integer, a flag, two longs and two int masks for one
 * BetPanelComponents.badge call, and makes that call when invoked with a Composer.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8RoadCellLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ androidx.compose.ui.Modifier f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ long f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ Integer f$4;
    public final /* synthetic */ int f$5;
    public final /* synthetic */ int f$6;

    /**
     * The constructor takes the Integer before the flag, and invoke passes f$0, f$4, f$1, f$2 and
     * f$3 in that same constructor order.
     */
    public L8RoadCellLambda(androidx.compose.ui.Modifier modifier, Integer num, boolean flag, long firstValue, long secondValue, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$4 = num;
        this.f$1 = flag;
        this.f$2 = firstValue;
        this.f$3 = secondValue;
        this.f$5 = changed;
        this.f$6 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only f$5 has its lowest bit forced on; for example, 0 becomes 1. f$6 goes to badge
        // unchanged as the last argument.
        int changedFlags = androidx.compose.runtime.c_2.b0(this.f$5 | 1);
        BetPanelComponents.badge(this.f$0, this.f$4, this.f$1, this.f$2, this.f$3, composer, changedFlags, this.f$6);
        return kotlin.r_2.a;
    }
}
