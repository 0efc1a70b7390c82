/*
 * Replays one of five composables that take a text, an enabled flag and a click callback, chosen
 * by $event. Events 0 and 1 go to BetPanelComponents, 2 to LoginComposablesKt.loginActionButton, 3
 * to SettingItem.settingActionRow and any other value to SettingItem.settingActionButton.
 */
package com.cyrovio.base.ui.components.l8;

import com.cyrovio.login.ui.LoginComposablesKt;
import com.cyrovio.uikit.setting.SettingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenSwitcher implements Function2 {
    public final int $event;
    public final String $text;
    public final boolean $enabled;
    public final Function0 $onClick;

    /**
     * The last int becomes the $event selector.
     */
    public ScreenSwitcher(String str, boolean z, Function0 function0, int i, int i2) {
        this.$event = i2;
        this.$text = str;
        this.$enabled = z;
        this.$onClick = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int event = this.$event;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Each branch builds its own fixed flags through c_2.b0, 7, 385, 1, 1 and 391 in branch
        // order; none comes from the caller, and the Integer argument is only cast.
        switch (event) {
            case 0: {
                int changed = androidx.compose.runtime.c_2.b0(7);
                BetPanelComponents.textActionButton(this.$text, this.$enabled, this.$onClick, composer, changed);
                break;
            }
            case 1: {
                int changed = androidx.compose.runtime.c_2.b0(385);
                BetPanelComponents.textActionRow(this.$text, this.$enabled, this.$onClick, composer, changed);
                break;
            }
            case 2: {
                int changed = androidx.compose.runtime.c_2.b0(1);
                LoginComposablesKt.loginActionButton(this.$text, this.$enabled, this.$onClick, composer, changed);
                break;
            }
            case 3: {
                int changed = androidx.compose.runtime.c_2.b0(1);
                SettingItem.settingActionRow(this.$text, this.$enabled, this.$onClick, composer, changed);
                break;
            }
            default: {
                int changed = androidx.compose.runtime.c_2.b0(391);
                SettingItem.settingActionButton(this.$text, this.$enabled, this.$onClick, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
