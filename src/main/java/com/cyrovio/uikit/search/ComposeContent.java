/*
 * Draws one of three button composables from the stored text, enabled state, click action and
 * flags, chosen by kind when Compose invokes it with a composer. The five-argument constructor
 * fixes kind to 1, the setting button. The six-argument one takes kind from its caller: 0 picks
 * ActionButton, 1 picks SettingButton and any other value picks LabelButton.
 */
package com.cyrovio.uikit.search;

import com.cyrovio.uikit.setting.SettingComposables;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import widgets.Buttons;

/** Restart lambda for the button composables; {@code kind} selects which one is recomposed. */
public final class ComposeContent implements Function2 {
    public final int kind;
    public final String text;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Kind 0 and the default kind set the low bit of this mask before converting it. Kind 1 passes
     * it unchanged as an extra final argument.
     */
    public final int flags;

    public ComposeContent(String text, boolean enabled, Function0 onClick, int unused, int flags) {
        kind = 1;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = androidx.compose.runtime.c_2.b0(flags | 1);
                    SearchScreens.ActionButton(text, this.enabled, onClick, composer, changed);
                    break;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    // Kind 1 derives its changed mask from the constant 7 instead of from flags.
                    int changed = androidx.compose.runtime.c_2.b0(7);
                    SettingComposables.SettingButton(text, this.enabled, onClick, composer, changed, flags);
                    break;
                }
            default:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
                    int changed = androidx.compose.runtime.c_2.b0(flags | 1);
                    Buttons.LabelButton(text, this.enabled, onClick, composer, changed);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public ComposeContent(String text, boolean enabled, Function0 onClick, int flags, int kind, byte marker) {
        this.kind = kind;
        this.text = text;
        this.enabled = enabled;
        this.onClick = onClick;
        this.flags = flags;
    }
}
