/*
 * Composable content for the global search activity, selected by kind. Kind 0 draws
 * GlobalSearchScreen with an action built from the captured activity and kept across
 * recompositions. Kind 1 draws SearchResultTitle for a captured string, and any other kind draws
 * GlobalSearchScreen with a captured Function0. Each branch casts the captured object to its own
 * type, so the object and the kind must match.
 */
package com.cyrovio.uikit.search.remote;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class GlobalSearchContentLambda implements Function2 {
    public final int kind;
    public final Object captured;

    /**
     * This constructor always yields kind 0, the only branch that expects an activity.
     */
    public GlobalSearchContentLambda(GlobalSearchComposeActivity captured) {
        this.kind = 0;
        this.captured = captured;
    }

    public GlobalSearchContentLambda(Object captured, int unused, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(final Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    final GlobalSearchComposeActivity globalSearchComposeActivity = (GlobalSearchComposeActivity) captured;
                    Composer composer = (Composer) obj;
                    final int n = (Integer) obj2;

                    // When the low two bits of the flags are 2 and the composer reports skipping,
                    // skipToGroupEnd keeps the earlier output and the screen is not called again.
                    if ((n & 3) == 2) {
                        ComposerImpl composerImpl = (ComposerImpl) composer;
                        if (composerImpl.getSkipping()) {
                            composerImpl.skipToGroupEnd();
                            return unit;
                        }
                    }
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    // Reuse the remembered back action unless the activity changed
                    boolean changed = composerImpl.changedInstance(globalSearchComposeActivity);
                    Object onBack = composerImpl.rememberedValue();
                    if (changed || onBack == androidx.compose.runtime.i_2.a) {
                        onBack = new GlobalSearchComposeActivity$onCreate$1$1$1(globalSearchComposeActivity);
                        composerImpl.updateRememberedValue(onBack);
                    }
                    GlobalSearchScreenKt.GlobalSearchScreen((Function0) onBack, composerImpl, 0);
                    return unit;
                }
            case 1:
                {
                    String title = (String) captured;
                    Composer composer = (Composer) obj;
                    // Unlike case 0, this branch and the default one never read the flags in obj2.
                    GlobalSearchScreenKt.SearchResultTitle(title, composer, androidx.compose.runtime.c_2.b0(0x1));
                    return unit;
                }
            default:
                {
                    final Function0 onBack = (Function0) captured;
                    Composer composer = (Composer) obj;
                    GlobalSearchScreenKt.GlobalSearchScreen(onBack, composer, androidx.compose.runtime.c_2.b0(0x1));
                    return unit;
                }
        }
    }
}
