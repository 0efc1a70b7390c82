/*
 * Composable content lambda that draws a confirmation message naming a member, choosing between
 * two escaped message templates by variant: 0 uses the first, and any other value the second. Each
 * template wraps the member's memberName through StringUtils.concat and is passed with
 * colors.bodyText to o7_2.b.
 */
package app.group.ui;

import androidx.compose.material3.o7_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.theme.ThemeColors;
import com.cyrovio.imsdk.entity.WKChannelMember;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.StringUtils;

public final class TransferConfirmContent implements Function2 {

    public final int variant;

    public final WKChannelMember member;

    public final ThemeColors colors;

    public TransferConfirmContent(WKChannelMember member, ThemeColors themeColors, int variant) {
        this.variant = variant;
        this.member = member;
        this.colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        switch (variant) {
            case 0: {
                // Each branch repeats the Compose skip check, so a skippable group draws nothing
                // new and keeps its earlier output.
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // A null memberName is replaced by an empty string, so the message keeps its
                    // surrounding text with no name in it.
                    String str = this.member.memberName;
                    o7_2.b(StringUtils.concat("\u786e\u5b9a\u5c06 ", str == null ? "" : str, " \u79fb\u9664\u9ed1\u540d\u5355"), null, this.colors.bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            default: {
                if ((((Integer) obj2).intValue() & 3) == 2 && ((ComposerImpl) composer).getSkipping()) {
                    ((ComposerImpl) composer).skipToGroupEnd();
                } else {
                    // Same null-to-empty rule. The name is read on each invoke, so a changed
                    // memberName shows on the next recomposition that runs this branch.
                    String str = this.member.memberName;
                    o7_2.b(StringUtils.concat("\u786e\u5b9a\u5c06\u7fa4\u4e3b\u8f6c\u8ba9\u7ed9 ", str == null ? "" : str, "?\u8f6c\u8ba9\u540e\u4f60\u5c06\u5931\u53bb\u7fa4\u4e3b\u8eab\u4efd\u3002"), null, this.colors.bodyText, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
