/*
 * Draws one of three single-line inputs through BetPanelComponents.showLabeledTextField. All three
 * share the stored value and change callback and differ only in label, the fourth int argument and
 * the flags. $event 0 and 1 pick the first two labels, and any other value picks the third.
 */
package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LoginFieldContent implements Function2 {
    public final int $event;
    public final String $value;
    public final Function1 $onValueChange;

    public LoginFieldContent(int i, String str, Function1 function1) {
        this.$event = i;
        this.$value = str;
        this.$onValueChange = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$event) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // With the low two bits of the incoming flags equal to 2 and a skipping composer,
                // the field is not drawn again and its earlier output is kept; each branch repeats
                // this check.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The fourth argument is the one TextFieldContent forwards from $maxLength, so
                    // this field takes 4. Keyboard options are null, the changed flags are 3072
                    // and the $$default slot is 16.
                    BetPanelComponents.showLabeledTextField(this.$value, this.$onValueChange, "手机号", 4, null, composer, 3072, 16);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl2;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl2 = (androidx.compose.runtime.Composer) composer2).getSkipping()) {
                    composerImpl2.skipToGroupEnd();
                } else {
                    BetPanelComponents.showLabeledTextField(this.$value, this.$onValueChange, "验证码", 8, null, composer2, 3072, 16);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl3;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl3 = (androidx.compose.runtime.Composer) composer3).getSkipping()) {
                    composerImpl3.skipToGroupEnd();
                } else {
                    // This branch passes 1 as the fourth argument and changed flags 0, unlike the
                    // 3072 of the other two.
                    BetPanelComponents.showLabeledTextField(this.$value, this.$onValueChange, "用户名", 1, null, composer3, 0, 16);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
