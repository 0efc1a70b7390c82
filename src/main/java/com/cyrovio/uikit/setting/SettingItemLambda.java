/*
 * Composable slot that draws SettingItem.SettingOptionItem from the captured text, enabled flag
 * and size. The second invoke argument is ignored.
 */
package com.cyrovio.uikit.setting;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class SettingItemLambda implements Function2 {
    public final boolean enabled;
    public final String text;

    /**
     * Passed unchanged as the float argument of SettingOptionItem.
     */
    public final float size;

    public SettingItemLambda(String text, boolean enabled, float size, int unused) {
        this.text = text;
        this.enabled = enabled;

        this.size = size;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;

        int b0 = androidx.compose.runtime.c_2.b0(0x37);

        SettingItem.SettingOptionItem(text, enabled, size, composer, b0);

        return Unit.INSTANCE;
    }
}
