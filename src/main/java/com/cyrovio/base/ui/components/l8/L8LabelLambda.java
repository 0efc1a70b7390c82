/*
 * Defers one of two BetPanelComponents calls. Id 0 draws a ratio badge from a long and a modifier,
 * and id 1 draws a label from a string and a long. f$1 is typed Object so that it can hold either
 * the modifier or the string, and invoke casts it according to the id.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8LabelLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ long f$0;
    /**
     * Holds a Modifier when $r8$classId is 0 and a String when it is 1. Pairing the wrong value
     * with an id would make the cast in invoke throw ClassCastException.
     */
    public final /* synthetic */ Object f$1;

    /**
     * Sets id 1. The changed argument is dropped, and drawLabel always gets flags built from the
     * constant 1.
     */
    public /* synthetic */ L8LabelLambda(String str, long value, int changed) {
        this.$r8$classId = 1;
        this.f$1 = str;
        this.f$0 = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The badge branch uses the fixed constant 439, so the changed value given to the
                // id 0 constructor is not used either.
                int changedFlags = androidx.compose.runtime.c_2.b0(439);
                BetPanelComponents.drawRatioBadge(this.f$0, (androidx.compose.ui.Modifier) this.f$1, composer, changedFlags);
                break;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags2 = androidx.compose.runtime.c_2.b0(1);
                BetPanelComponents.drawLabel((String) this.f$1, this.f$0, composer2, changedFlags2);
                break;
        }
        return kotlin.r_2.a;
    }

    public /* synthetic */ L8LabelLambda(long value, androidx.compose.ui.Modifier modifier, int changed) {
        this.$r8$classId = 0;
        this.f$0 = value;
        this.f$1 = modifier;
    }
}
