/*
 * Records the arguments of one BetPanelComponents.drawLabeledChip call, which are a string, a
 * long, an action, a modifier, a second string and a flag, plus two int masks. It makes that call
 * when invoked with a Composer.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8ValueLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ String f$0;
    public final /* synthetic */ long f$1;
    public final /* synthetic */ kotlin.jvm.functions.Function0 f$2;
    public final /* synthetic */ androidx.compose.ui.Modifier f$3;
    public final /* synthetic */ String f$4;
    public final /* synthetic */ boolean f$5;
    public final /* synthetic */ int f$6;
    public final /* synthetic */ int f$7;

    /**
     * Each parameter goes to the f$ slot of its position, so invoke passes f$0 to f$5 in
     * constructor order.
     */
    public L8ValueLambda(String str, long value, kotlin.jvm.functions.Function0 actionLambda, androidx.compose.ui.Modifier modifier, String str2, boolean flag, int changed, int defaults) {
        this.f$0 = str;
        this.f$1 = value;
        this.f$2 = actionLambda;
        this.f$3 = modifier;
        this.f$4 = str2;
        this.f$5 = flag;
        this.f$6 = changed;
        this.f$7 = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only f$6 is altered, with its lowest bit set; for example, 2 becomes 3. f$7 goes to
        // drawLabeledChip unchanged as the last argument.
        int changedFlags = androidx.compose.runtime.c_2.b0(this.f$6 | 1);
        BetPanelComponents.drawLabeledChip(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, composer, changedFlags, this.f$7);
        return kotlin.r_2.a;
    }
}
