/*
 * Wraps group notice and info-row composables as a two-argument Compose lambda whose behavior is
 * picked by variant. Variant 0 draws an InfoRow and variant 1 a GroupNoticeScreen, and both pass
 * the stored Function0 straight through. The activity constructor fixes variant 2, which builds
 * the GroupNoticeScreen callback from the activity and keeps it across recompositions. The two
 * text fields are always handed on as the first two arguments of whichever composable runs.
 */
package com.cyrovio.uikit.group;

import androidx.compose.runtime.i_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaWrapper implements Function2 {
    public final int variant;
    public final String primaryText;
    public final String secondaryText;
    public final Object payload;

    /**
     * This constructor always selects the default branch, which expects the payload to be a
     * GroupNoticeComposeActivity.
     */
    public ComposeLambdaWrapper(String primaryText, String secondaryText, GroupNoticeComposeActivity payload) {
        this.variant = 2;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.payload = payload;
    }

    /**
     * The flags argument is not stored. For variants 0 and 1 the payload must be a Function0, or
     * the casts in invoke fail.
     */
    public ComposeLambdaWrapper(String primaryText, String secondaryText, Function0 payload, int flags, int variant) {
        this.variant = variant;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object payload = this.payload;
        String str = this.secondaryText;
        String str2 = this.primaryText;
        switch (variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                GroupComposables.InfoRow(str2, str, (Function0) payload, composer, androidx.compose.runtime.c_2.b0(7));
                return unit;
            }
            case 1: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                GroupComposables.GroupNoticeScreen(str2, str, (Function0) payload, composer, androidx.compose.runtime.c_2.b0(1));
                return unit;
            }
            default: {
                GroupNoticeComposeActivity activity = (GroupNoticeComposeActivity) payload;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = (Integer) obj2;
                // Skip when the composer reports nothing changed
                if ((intValue & 3) == 2) {
                    androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
                    if (skippingComposer.getSkipping()) {
                        skippingComposer.skipToGroupEnd();
                        return unit;
                    }
                }
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // A new GroupNoticeComposeActivity$onCreate$1$1$1 is created only when the
                // activity instance changed or the remembered value is the i_2.a marker. Otherwise
                // the earlier instance is reused, so the screen receives the same callback object
                // on each recomposition.
                boolean changed = composerImpl.changedInstance(activity);
                Object remembered = composerImpl.rememberedValue();
                if (changed || remembered == i_2.a) {
                    remembered = new GroupNoticeComposeActivity$onCreate$1$1$1(activity);
                    composerImpl.updateRememberedValue(remembered);
                }
                GroupComposables.GroupNoticeScreen(str2, str, (Function0) remembered, composerImpl, 0);
                return unit;
            }
        }
    }
}
