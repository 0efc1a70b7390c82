/*
 * Composable slot that draws one labelled, clickable row from a text and an action. Kind 0 uses
 * the search screen's SearchPromptBar and every other kind uses SettingItem.SettingClickItem. The
 * second invoke argument is ignored, and Unit is returned.
 */
package com.cyrovio.uikit.search.remote;

import androidx.compose.runtime.Composer;

import com.cyrovio.uikit.setting.SettingItem;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GlobalSearchSectionLambda implements Function2 {

    public final Function0 action;

    public final int kind;
    public final String text;

    public GlobalSearchSectionLambda(int unused, int kind, String text, Function0 action) {
        this.kind = kind;
        this.text = text;

        this.action = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Every kind other than 0, negative ones included, falls to the SettingClickItem branch.
        switch (kind) {
            case 0:
                {
                    int b0 = androidx.compose.runtime.c_2.b0(0x1);

                    GlobalSearchScreenKt.SearchPromptBar(text, action, composer, b0);
                }
                break;
            default:
                {
                    int b0 = androidx.compose.runtime.c_2.b0(0x1);

                    SettingItem.SettingClickItem(text, action, composer, b0);
                }
                break;
        }

        return Unit.INSTANCE;
    }
}
