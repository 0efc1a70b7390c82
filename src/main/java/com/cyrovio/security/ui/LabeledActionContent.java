/*
 * Recomposition lambda that redraws a labeled row with the same title, content and click action:
 * case 0 draws through SecurityScreens.labeledRow, and any other caseIndex through
 * UserScreensKt.showLabeledItem.
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import com.cyrovio.uikit.user.UserScreensKt;

public final class LabeledActionContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final String title;

    public final String content;

    public final kotlin.jvm.functions.Function0 onClick;

    public final int mask;

    public final int changedBits;

    public LabeledActionContent(String title, String content, kotlin.jvm.functions.Function0 onClick, int mask, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.title = title;
        this.content = content;
        this.onClick = onClick;
        this.mask = mask;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored mask is passed with bit 1 set through c_2.b0, while changedBits is
                // passed unchanged as the last flags argument.
                SecurityScreens.labeledRow(c_2.b0(mask | 1), changedBits, composer, title, content, onClick);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                UserScreensKt.showLabeledItem(title, content, onClick, composer, c_2.b0(mask | 1), changedBits);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
