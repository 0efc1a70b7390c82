/*
 * Composable content lambda that draws one of five small pieces of menu chrome in theme colors,
 * chosen by variant. Variants 0 and 2 pass a label literal and colors.buttonText to o7_2.b.
 * Variant 1 passes MoreIcon to c3_2.b, sized by AppSizes.iconSize, and variant 3 draws ActionIcon
 * with colors.iconTint. Any other variant passes a swap vector with iconTint and iconBackground to
 * BetPanelComponents.CircleIcon. That vector is built once and stored in the static
 * ChatBubbleIconHolder.swapHoriz, so later calls that find it set reuse it.
 */
package app.group.ui;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.o7_2;
import androidx.compose.material3.c3_2;
import androidx.compose.foundation.layout.x1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.SolidColor;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.VectorKt;

import actionicons.ActionIcon;
import app.theme.ThemeColors;
import com.cyrovio.base.ui.components.l8.BetPanelComponents;
import com.cyrovio.base.ui.components.l8.ComposeComponents;
import iconcache.ChatBubbleIconHolder;
import sizes.AppSizes;
import vectoricons.MoreIcon;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;

public final class GroupMenuContent implements Function2 {

    public final int variant;

    public final ThemeColors colors;

    public GroupMenuContent(ThemeColors themeColors, int variant) {
        this.variant = variant;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        ThemeColors colors = this.colors;
        Composer composer = (Composer) obj;
        // When the low two bits of the changed argument equal 2 and the composer is skipping,
        // Compose may skip this group, so skipToGroupEnd keeps the earlier output and Unit is
        // returned without drawing.
        if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return unit;
        }
        switch (variant) {
            case 0: {
                o7_2.b("移除黑名单", null, colors.buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return unit;
            }
            case 1: {
                ImageVector moreIcon = MoreIcon.get();
                long tint = colors.buttonText;
                c3_2.b(moreIcon, "更多", x1_2.m(androidx.compose.ui.n_2.a, AppSizes.iconSize), tint, composer, 48, 0);
                return unit;
            }
            case 2: {
                o7_2.b("转让群主", null, colors.buttonText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131066);
                return unit;
            }
            case 3: {
                ComposeComponents.VectorIcon(ActionIcon.get(), colors.iconTint, null, 0L, 80, composer, 24576, 12);
                return unit;
            }
            default: {
                // 首次使用时构建并缓存 SwapHoriz 图标
                ImageVector swapIcon = ChatBubbleIconHolder.swapHoriz;
                // A null holder means the vector has not been built yet, and nothing here ever
                // clears it once set.
                if (swapIcon == null) {
                    androidx.compose.ui.graphics.vector.e_2 builder = new androidx.compose.ui.graphics.vector.e_2("Filled.SwapHoriz",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                    java.util.List emptyPath = androidx.compose.ui.graphics.vector.f0_2.a;
                    SolidColor fill = androidx.compose.ui.graphics.GraphicsStubs.e1_2(androidx.compose.ui.graphics.z.b);
                    PathBuilder path = new PathBuilder();
                    // First subpath, the left-pointing arrow: from (6.99, 11) it runs to the tip
                    // at (3, 15), then to (6.99, 19), up 3 to y 16, right to x 14, up 2 to y 14,
                    // back to x 6.99 and up 3 to y 11 before closing.
                    path.moveTo(6.99f, 11.0f);
                    path.lineTo(3.0f, 15.0f);
                    path.lineToRelative(3.99f, 4.0f);
                    path.verticalLineToRelative(-3.0f);
                    path.horizontalLineTo(14.0f);
                    path.verticalLineToRelative(-2.0f);
                    path.horizontalLineTo(6.99f);
                    path.verticalLineToRelative(-3.0f);
                    path.close();
                    // Second subpath, the right-pointing arrow: from the tip (21, 9) to (17.01,
                    // 5), down to y 8, left to x 10, down to y 10, right by 7.01 to x 17.01, down
                    // to y 13 and back to the tip.
                    path.moveTo(21.0f, 9.0f);
                    path.lineToRelative(-3.99f, -4.0f);
                    path.verticalLineToRelative(3.0f);
                    path.horizontalLineTo(10.0f);
                    path.verticalLineToRelative(2.0f);
                    path.horizontalLineToRelative(7.01f);
                    path.verticalLineToRelative(3.0f);
                    path.lineTo(21.0f, 9.0f);
                    path.close();
                    androidx.compose.ui.graphics.vector.e_2.a(builder, path.getNodes(), fill);
                    swapIcon = builder.b();
                    // Writing the result into the static holder lets later invokes from any
                    // instance take the cached branch and skip the path construction.
                    ChatBubbleIconHolder.swapHoriz = swapIcon;
                }
                BetPanelComponents.CircleIcon(swapIcon, colors.iconTint, colors.iconBackground, null, composer, 28032);
                return unit;
            }
        }
    }
}
