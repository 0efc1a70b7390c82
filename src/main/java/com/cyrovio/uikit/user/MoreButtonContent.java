/*
 * Passes the same icon content to c3_2.b in both branches: the vector from AppIcons.more(), the
 * description "更多", a modifier from x1_2.m with AppSizes.iconSize, and the theme's contentColor.
 * The kind field selects a branch, but both branches do identical work, so its value does not
 * change the output.
 */
package com.cyrovio.uikit.user;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.material3.c3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

import dimens.AppSizes;
import kotlin.jvm.functions.Function2;
import icons.AppIcons;
import app.theme.ThemeColors;

public final class MoreButtonContent implements Function2 {
    public final int kind;
    public final ThemeColors theme;

    public MoreButtonContent(ThemeColors theme, int kind) {
        this.kind = kind;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object av, Object flags) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) av;
                int flagInt = (Integer) flags;
                // The body is skipped with skipToGroupEnd only when the low two bits of flags
                // equal 2 and the composer reports skipping. For example, flags 2 with skipping
                // true skips, while flags 0 always runs the icon call.
                if ((flagInt & 3) != 2 || !((Composer) composer).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector iconImageVector = AppIcons.more();
                    String contentDescription = "更多";
                    long color = theme.contentColor;
                    c3_2.b(iconImageVector, contentDescription, x1_2.m(androidx.compose.ui.n_2.a, AppSizes.iconSize), color, composer, 48, 0);
                    return kotlin.r_2.a;
                }
                ((Composer) composer).skipToGroupEnd();
                return kotlin.r_2.a;
            // Every kind other than 0 lands here and repeats the case 0 body exactly.
            default:
                Composer composer2 = (Composer) av;
                int flagInt2 = (Integer) flags;
                if ((flagInt2 & 3) != 2 || !((Composer) composer2).getSkipping()) {
                    androidx.compose.ui.graphics.vector.ImageVector iconImageVector2 = AppIcons.more();
                    String contentDescription2 = "更多";
                    long color2 = theme.contentColor;
                    c3_2.b(iconImageVector2, contentDescription2, x1_2.m(androidx.compose.ui.n_2.a, AppSizes.iconSize), color2, composer2, 48, 0);
                    return kotlin.r_2.a;
                }
                ((Composer) composer2).skipToGroupEnd();
                return kotlin.r_2.a;
        }
    }
}
