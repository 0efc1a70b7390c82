/*
 * Draws one of five Material3 calls, picked by $variant, all wired to the same stored click
 * callback and theme colours. Each branch first checks whether composition can be skipped. If not,
 * it obtains a ComposableLambda from g_2.b, given a label object built from the colours. It passes
 * that and the callback to androidx.compose.material3.e_2.m for variants 0 to 2, or to e_2.i for 3
 * and any other value.
 */
package com.cyrovio.base.ui.components.l8;

import com.cyrovio.uikit.user.MoreButtonContent;
import app.group.ui.GroupMenuContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.theme.ThemeColors;

public final class SheetContent implements Function2 {
    public final int $variant;
    public final Function0 $onClick;
    public final ThemeColors $colors;

    /**
     * $colors is only handed to the label object, and $onClick only to the e_2 call.
     */
    public SheetContent(Function0 function0, ThemeColors themeColors, int i) {
        this.$variant = i;
        this.$onClick = function0;
        this.$colors = themeColors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                // When the low two bits of the incoming flags equal 2 and the composer is
                // skipping, skipToGroupEnd keeps the earlier output; every branch repeats this
                // check.
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variants 0 and 1 both use DialogButtonLabel, with selectors 1 and 0, and
                    // each branch passes its own int constant to g_2.b.
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.g_2.b(1045306372, new DialogButtonLabel(this.$colors, 1), composer);
                    // The lambda sits in the tenth argument slot, followed by the composer and the
                    // flags 805306368 and 510, passed as given.
                    androidx.compose.material3.e_2.m(this.$onClick, null, false, null, null, null, null, null, null, composableLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.g_2.b(-1157167757, new DialogButtonLabel(this.$colors, 0), composer);
                    // Unlike variant 0, this passes true as the third argument and 506 instead of
                    // 510 as the last int.
                    androidx.compose.material3.e_2.m(this.$onClick, null, true, null, null, null, null, null, null, composableLambda, composer, 805306368, 506);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Variant 2 has the same call shape as variant 0, with ActionButtonContent
                    // selector 0 as the label.
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.g_2.b(119904942, new ActionButtonContent(this.$colors, 0), composer);
                    androidx.compose.material3.e_2.m(this.$onClick, null, false, null, null, null, null, null, null, composableLambda, composer, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.g_2.b(-12871772, new MoreButtonContent(this.$colors, 0), composer);
                    // e_2.i takes a shorter list: the callback, null, false, two nulls, then the
                    // lambda, with 196608 and 30 as the trailing ints.
                    androidx.compose.material3.e_2.i(this.$onClick, null, false, null, null, composableLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                androidx.compose.runtime.Composer composerImpl;
                if ((((Integer) obj2).intValue() & 3) == 2 && (composerImpl = (androidx.compose.runtime.Composer) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // The default branch mirrors variant 3 with GroupMenuContent selector 1 as the
                    // label, so any $variant above 3 draws this.
                    androidx.compose.runtime.internal.ComposableLambda composableLambda = androidx.compose.runtime.internal.g_2.b(1835477391, new GroupMenuContent(this.$colors, 1), composer);
                    androidx.compose.material3.e_2.i(this.$onClick, null, false, null, null, composableLambda, composer, 196608, 30);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
