/*
 * Compose lambdas for title text. The one-argument constructor selects case 0, which draws text
 * through o7_2.b with AppStyles.titleFontSize as the size. The two-argument constructor selects
 * case 1, which redraws SecurityScreens.subtitleText with the same text.
 */
package com.cyrovio.security.ui;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c_2;

import style.AppStyles;

public final class SecurityTitleContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final String text;

    public SecurityTitleContent(String str) {
        this.caseIndex = 0;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skippable;
                // When the changed bits equal 2 and the composer is skipping, the title is not
                // redrawn.
                if ((((Integer) obj2).intValue() & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    long fontSize = AppStyles.titleFontSize;
                    o7_2.b(text, null, 0L, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131062);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Fixed flags c_2.b0(7) are passed on every redraw, whatever the incoming changed
                // value is.
                int updateChangedFlags = c_2.b0(7);
                SecurityScreens.subtitleText(text, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public SecurityTitleContent(String str, int changed) {
        this.caseIndex = 1;
        this.text = str;
    }
}
