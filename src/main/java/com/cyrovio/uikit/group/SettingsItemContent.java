/*
 * Content lambda that draws one of three GroupComposables screens with a title and a click
 * callback: kind 0 draws DeleteGroupMemberScreen, kind 1 draws SettingsItem, and any other kind
 * draws TitledScreen. No skip check is made, so the chosen composable is called on every
 * invocation.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SettingsItemContent implements Function2 {
    // Selects which titled composable is shown
    public final int kind;
    public final String $title;
    public final Function0 $onClick;

    /**
     * The first argument is ignored; kind comes from the second.
     */
    public SettingsItemContent(int unused, int kind, String $title, Function0 $onClick) {
        this.kind = kind;
        this.$title = $title;
        this.$onClick = $onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (this.kind) {
            case 0:
                GroupComposables.DeleteGroupMemberScreen(this.$title, this.$onClick, $composer, androidx.compose.runtime.c_2.b0(1));
                break;
            case 1:
                GroupComposables.SettingsItem(this.$title, this.$onClick, $composer, androidx.compose.runtime.c_2.b0(1));
                break;
            default:
                // Unlike the other two branches, the flags here come from c_2.b0(7).
                GroupComposables.TitledScreen(this.$title, this.$onClick, $composer, androidx.compose.runtime.c_2.b0(7));
                break;
        }
        return Unit.INSTANCE;
    }
}
