/*
 * Keeps a list, an L8RoadType, a modifier, a float size and a changed mask. On invoke it calls
 * ComposeComponents.drawRoadDots with them and the Composer it is given.
 */
package com.cyrovio.base.ui.components.l8;

import java.util.List;

public final /* synthetic */ class L8RoadListLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ List f$0;
    public final /* synthetic */ L8RoadType f$1;
    public final /* synthetic */ androidx.compose.ui.Modifier f$2;
    public final /* synthetic */ float f$3;
    public final /* synthetic */ int f$4;

    public /* synthetic */ L8RoadListLambda(List list, L8RoadType l8RoadType, androidx.compose.ui.Modifier modifier, float size, int changed) {
        this.f$0 = list;
        this.f$1 = l8RoadType;
        this.f$2 = modifier;
        this.f$3 = size;
        this.f$4 = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The stored mask has its lowest bit set before b0; for example, 4 becomes 5. The int
        // passed to invoke is read but not otherwise used.
        int changedFlags = androidx.compose.runtime.c_2.b0(this.f$4 | 1);
        ComposeComponents.drawRoadDots(this.f$0, this.f$1, this.f$2, this.f$3, composer, changedFlags);
        return kotlin.r_2.a;
    }
}
