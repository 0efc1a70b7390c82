package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Replays one drawTopBar call; $text holds an int and is passed as the second argument.
 */
public final class CardContent implements Function2 {
    public final String $title;
    public final int $text;
    public final Function0 $onClick;
    public final Function0 $onLongClick;
    public final androidx.compose.ui.q_2 $modifier;
    public final boolean $selected;
    public final Function0 $onMoveUp;
    public final int $$changed;

    public CardContent(String str, int i, Function0 function0, Function0 function02, androidx.compose.ui.q_2 q_2Var, boolean z, Function0 function03, int i2) {
        this.$title = str;
        this.$text = i;
        this.$onClick = function0;
        this.$onLongClick = function02;
        this.$modifier = q_2Var;
        this.$selected = z;
        this.$onMoveUp = function03;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        ComposeComponents.drawTopBar(this.$title, this.$text, this.$onClick, this.$onLongClick, this.$modifier, this.$selected, this.$onMoveUp, composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
