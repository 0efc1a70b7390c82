package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments of one drawInfoCard call and replays them when invoked. $backgroundColor is
 * a long passed through as is.
 */
public final class ButtonContent implements Function2 {
    public final String $title;
    public final String $text;
    public final int $step;
    public final Function0 $onClick;
    public final androidx.compose.ui.q_2 $modifier;
    public final long $backgroundColor;
    public final boolean $fullWidth;
    public final int $$changed;
    public final int $$default;

    public ButtonContent(String str, String str2, int i, Function0 function0, androidx.compose.ui.q_2 q_2Var, long j, boolean z, int i2, int i3) {
        this.$title = str;
        this.$text = str2;
        this.$step = i;
        this.$onClick = function0;
        this.$modifier = q_2Var;
        this.$backgroundColor = j;
        this.$fullWidth = z;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ComposeComponents.drawInfoCard(this.$title, this.$text, this.$step, this.$onClick, this.$modifier, this.$backgroundColor, this.$fullWidth, composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
