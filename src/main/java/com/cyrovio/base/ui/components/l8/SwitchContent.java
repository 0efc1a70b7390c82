package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one drawRoomCard call. The trailing constructor int is not stored, and obj2 is only
 * checked for null because the flags 3511 are fixed.
 */
public final class SwitchContent implements Function2 {
    public final Function0 $onClick;
    public final androidx.compose.ui.q_2 $modifier;
    public final long $containerColor;
    public final boolean $elevated;

    public SwitchContent(Function0 function0, androidx.compose.ui.q_2 q_2Var, long j, boolean z, int i) {
        this.$onClick = function0;
        this.$modifier = q_2Var;
        this.$containerColor = j;
        this.$elevated = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ComposeComponents.drawRoomCard(this.$onClick, this.$modifier, this.$containerColor, this.$elevated, composer, androidx.compose.runtime.c_2.b0(3511));
        return Unit.INSTANCE;
    }
}
