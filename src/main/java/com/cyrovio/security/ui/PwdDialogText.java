/*
 * Compose text lambdas for the lock password dialogs, colored from a ThemeColors instance and
 * chosen by caseIndex. Case 0 draws the R.string.clear_lock_pwd text in the text color. Case 1
 * draws R.string.close_lock_screen_pwd in the text color, with t_2.e as an extra style argument.
 * Any other index draws R.string.close_lock_screen_pwd_tips in the description color. Each case
 * draws through o7_2.b with the string that c_2.L resolves for the composer.
 */
package com.cyrovio.security.ui;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyrovio.droid.R;

import app.theme.ThemeColors;

public final class PwdDialogText implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;

    public final ThemeColors model;

    public PwdDialogText(ThemeColors themeColors, int caseIndex) {
        this.caseIndex = caseIndex;
        this.model = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (caseIndex) {
            case 0: {
                Composer composer = (Composer) obj;
                ComposerImpl skippable;
                // When the changed bits equal 2 and the composer is skipping, the text is not
                // redrawn.
                if ((((Integer) obj2).intValue() & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    o7_2.b(androidx.camera.core.c_2.L(composer, R.string.clear_lock_pwd), null, model.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ComposerImpl skippable;
                if ((((Integer) obj2).intValue() & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    // Unlike the other cases, this call fills the sixth argument with t_2.e and
                    // passes 196608 rather than 0 as the first flag word, with a different final
                    // mask of 131034.
                    o7_2.b(androidx.camera.core.c_2.L(composer, R.string.close_lock_screen_pwd), null, model.textColor, 0L, null, androidx.compose.ui.text.font.t_2.e, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ComposerImpl skippable;
                if ((((Integer) obj2).intValue() & 3) == 2 && (skippable = (ComposerImpl) composer).getSkipping()) {
                    skippable.skipToGroupEnd();
                } else {
                    // The tips text uses model.descColor rather than model.textColor.
                    o7_2.b(androidx.camera.core.c_2.L(composer, R.string.close_lock_screen_pwd_tips), null, model.descColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
