/*
 * Holds two header items, a modifier, a long and a string so that invoke can later call
 * BetPanelComponents.showRoomHeader with them and the Composer it is given.
 */
package com.cyrovio.base.ui.components.l8;

public final /* synthetic */ class L8ColumnLambda implements kotlin.jvm.functions.Function2 {
    public final /* synthetic */ L8HeaderItem f$0;
    public final /* synthetic */ L8HeaderItem f$1;
    public final /* synthetic */ androidx.compose.ui.Modifier f$2;
    public final /* synthetic */ long f$3;
    public final /* synthetic */ String f$4;

    /**
     * The changed parameter is accepted but never stored in a field, so no value passed here
     * reaches showRoomHeader.
     */
    public /* synthetic */ L8ColumnLambda(L8HeaderItem firstItem, L8HeaderItem secondItem, androidx.compose.ui.Modifier modifier, long value, String str, int changed) {
        this.f$0 = firstItem;
        this.f$1 = secondItem;
        this.f$2 = modifier;
        this.f$3 = value;
        this.f$4 = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // These flags depend on no field, so every instance passes the same constant 298423
        // through b0.
        int changedFlags = androidx.compose.runtime.c_2.b0(298423);
        BetPanelComponents.showRoomHeader(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, composer, changedFlags);
        return kotlin.r_2.a;
    }
}
