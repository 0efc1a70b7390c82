package com.cyrovio.base.ui.components.l8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Sends value, change callback, click action and modifier to valueInputRow when $type is 0, and
 * otherwise to valueInputField.
 */
public final class ItemContent implements Function2 {
    public final int $type;
    public final String $value;
    public final Function1 $onValueChange;
    public final Function0 $onClick;
    public final androidx.compose.ui.q_2 $modifier;

    /**
     * $type comes from the last argument; the int before it is not stored.
     */
    public ItemContent(String str, Function1 function1, Function0 function0, androidx.compose.ui.q_2 q_2Var, int i, int i2) {
        this.$type = i2;
        this.$value = str;
        this.$onValueChange = function1;
        this.$onClick = function0;
        this.$modifier = q_2Var;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$type) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                // Each branch passes its own fixed flags; obj2 is only checked for null.
                int changed = androidx.compose.runtime.c_2.b0(28081);
                BetPanelComponents.valueInputRow(this.$value, this.$onValueChange, this.$onClick, this.$modifier, composer, changed);
                break;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int changed = androidx.compose.runtime.c_2.b0(224689);
                BetPanelComponents.valueInputField(this.$value, this.$onValueChange, this.$onClick, this.$modifier, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
