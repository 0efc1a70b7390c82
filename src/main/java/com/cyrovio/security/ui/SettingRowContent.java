/*
 * Recomposition lambda that redraws a switch row with a label, the current enabled value and a
 * Function1 toggle callback. caseIndex 0 uses SecurityScreens.switchRow, 1 uses
 * GroupComponents.SwitchRow, and any other value uses SettingItemKt.SettingSwitchItem. Every case
 * passes the fixed flags c_2.b0(7).
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.cyrovio.uikit.group.GroupComposables;
import com.cyrovio.uikit.setting.SettingItem;

public final class SettingRowContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final String text;

    public final boolean enabled;

    public final kotlin.jvm.functions.Function1 callback;

    public SettingRowContent(String str, boolean enabled, kotlin.jvm.functions.Function1 callback, int changed, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = str;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (caseIndex) {
            case 0: {
                int updateChangedFlags = c_2.b0(7);
                SecurityScreens.switchRow(text, enabled, callback, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = c_2.b0(7);
                // GroupComponents.SwitchRow takes Object parameters, so enabled is boxed to
                // Boolean and the flags to Integer here.
                com.cyrovio.uikit.group.GroupComponents.SwitchRow((Object) text, (Object) enabled, (Object) callback, (Object) composer, (Object) updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = c_2.b0(7);
                com.cyrovio.uikit.setting.SettingItemKt.SettingSwitchItem(text, enabled, callback, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
