/*
 * Replays one BetPanelComponents.showLabeledTextField call with every argument supplied by whoever
 * built it, the general form of the fixed fields that LoginFieldContent draws.
 */
package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String $value;
    public final Function1 $onValueChange;
    public final String $label;
    public final int $maxLength;
    public final androidx.compose.ui.text.input.o0_2 $keyboardOptions;
    public final int $$changed;
    public final int $$default;

    public TextFieldContent(String str, Function1 function1, String str2, int i, androidx.compose.ui.text.input.o0_2 o0_2Var, int i2, int i3) {
        this.$value = str;
        this.$onValueChange = function1;
        this.$label = str2;
        this.$maxLength = i;
        this.$keyboardOptions = o0_2Var;
        this.$$changed = i2;
        this.$$default = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Only $$changed is altered, with its lowest bit set before c_2.b0; $$default and the
        // keyboard options object are forwarded as stored.
        BetPanelComponents.showLabeledTextField(this.$value, this.$onValueChange, this.$label, this.$maxLength, this.$keyboardOptions, composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
