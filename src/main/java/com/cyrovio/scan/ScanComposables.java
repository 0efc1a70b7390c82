/*
 * Holds the shared context holder and a composable that shows a scan result as themed text,
 * skipping the work when the text has not changed.
 */
package com.cyrovio.scan;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import com.cyrovio.ComposeContentLambda;

import app.theme.AppTheme;
import app.theme.ThemeColors;

public abstract class ScanComposables {
    public static final ScanContextHolder holder = new ScanContextHolder();

    public static final void showResultText(String result, Composer composer, int flag) {
        Composer composerImpl = (Composer)composer;
        composerImpl.startRestartGroup(466486877);
        // changed(result) gives 4 for new text and 2 otherwise; OR-ed with flag and masked with 3,
        // only 2 allows a skip. Example: unchanged text with flag 0 gives 2, so it skips if the
        // composer is skipping; new text gives 4, masked to 0, so it draws.
        if ((((composerImpl.changed(result) ? 4 : 2) | flag) & 3) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            ThemeColors colors = AppTheme.getColors(composerImpl);
            androidx.compose.foundation.text.selection.a_2.c(null, androidx.compose.runtime.internal.g_2.b(1347265344, new ScanResultContent(1, result, colors), composerImpl), composerImpl, 48, 1);
        }
        ScopeUpdateScope u = composerImpl.endRestartGroup();
        if (u != null) {
            // Registers how to rerun this composable with the same result and flag when its scope
            // is recomposed.
            u.updateScope((kotlin.jvm.functions.Function2) new ComposeContentLambda(result, flag, 2));
        }
    }
}
