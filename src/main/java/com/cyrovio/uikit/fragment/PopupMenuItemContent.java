/*
 * Composable content for one PopupMenuItem in the given theme. Variant 0 passes the item's text,
 * the theme's textColor and AppColors.textSize to o7_2.b. Any other variant loads the item's icon
 * painter and tints it with that same textColor. Both branches skip work only when the low two
 * bits of the changed flags equal 2 and the composer reports skipping; in that case the group end
 * is skipped to and nothing is emitted again.
 */
package com.cyrovio.uikit.fragment;

import android.graphics.PorterDuffColorFilter;
import android.os.Build;

import androidx.compose.foundation.layout.x1_2;
import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import com.cyrovio.base.entity.PopupMenuItem;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import res.PainterLoader;
import style.AppColors;
import style.AppSizes;
import app.theme.ThemeColors;

public final class PopupMenuItemContent implements Function2 {
    public final int variant;
    public final PopupMenuItem item;
    public final ThemeColors theme;

    public PopupMenuItemContent(PopupMenuItem item, ThemeColors theme, int variant) {
        this.variant = variant;
        this.item = item;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) composerArg;
                // Example: changed = 6 gives 6 & 3 = 2, so a skipping composer skips; changed = 1
                // or 3 always re-runs the text call.
                if ((((Integer) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer).getSkipping()) {
                    o7_2.b(this.item.getText(), null, this.theme.textColor, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058);
                    break;
                }
                ((ComposerImpl) composer).skipToGroupEnd();
                break;
            default:
                Composer composer2 = (Composer) composerArg;
                if ((((Integer) changedArg).intValue() & 3) != 2 || !((ComposerImpl) composer2).getSkipping()) {
                    // With an icon resource ID of 0 nothing is drawn. An empty replace group with
                    // its own key is still started and ended, so both outcomes keep a distinct
                    // group.
                    if (this.item.getIconResourceID() != 0) {
                        ComposerImpl composerImpl = (ComposerImpl) composer2;
                        composerImpl.startReplaceGroup(84374911);
                        androidx.compose.ui.graphics.painter.Painter painter = PainterLoader.load(composerImpl, this.item.getIconResourceID());
                        long color = this.theme.textColor;
                        // The tint filter is built from the theme color and mode 5. On API 29 and
                        // above it comes from r_2.a.a; below that it is a PorterDuffColorFilter
                        // made from i0_2.B and i0_2.F of the same values.
                        androidx.compose.ui.graphics.p_2 colorFilter = new androidx.compose.ui.graphics.p_2(color, 5,
                                Build.VERSION.SDK_INT >= 29 ? androidx.compose.ui.graphics.r_2.a.a(color, 5)
                                : new PorterDuffColorFilter(androidx.compose.ui.graphics.i0_2.B(color), androidx.compose.ui.graphics.i0_2.F(5)));
                        androidx.compose.foundation.f.c(painter, null, x1_2.m(androidx.compose.ui.n_2.a, AppSizes.iconSize), null, null, 0.0f, colorFilter, composerImpl, 48, 56);
                        composerImpl.endReplaceGroup();
                        break;
                    } else {
                        ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                        composerImpl2.startReplaceGroup(65385954);
                        composerImpl2.endReplaceGroup();
                        break;
                    }
                } else {
                    ((ComposerImpl) composer2).skipToGroupEnd();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
