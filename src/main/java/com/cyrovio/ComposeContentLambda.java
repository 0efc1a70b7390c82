/*
 * Composable content that draws one of three screens for a single String argument, chosen by
 * variant: 0 is MigrationBanner, 1 and 2 are ScanOtherResultContent, and any other value is
 * SearchByDateContent. Compose calls invoke with the Composer and the changed-flags Integer.
 */
package com.cyrovio;

import androidx.compose.runtime.Composer;

import com.cyrovio.scan.ScanOtherResultContentKt;
import com.cyrovio.uikit.chat.search.date.SearchByDateContentKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposeContentLambda implements Function2 {
    public final int variant;
    public final String argument;

    /**
     * Fixes the variant at 1, the only branch that may skip recomposition.
     */
    public ComposeContentLambda(String argument) {
        variant = 1;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (variant) {
            case 0:
                L8AppContentKt.MigrationBanner(argument, composer, androidx.compose.runtime.c_2.b0(1));
                return Unit.INSTANCE;
            case 1:
                {
                    int changedFlags = changed;
                    // Nothing changed and the composer may skip: jump over this group
                    if ((changedFlags & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                    ScanOtherResultContentKt.ScanOtherResultContent(argument, composer, 0);
                    return Unit.INSTANCE;
                }
            case 2:
                ScanOtherResultContentKt.ScanOtherResultContent(argument, composer, androidx.compose.runtime.c_2.b0(1));
                return Unit.INSTANCE;
            default:
                SearchByDateContentKt.SearchByDateContent(argument, composer, androidx.compose.runtime.c_2.b0(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * marker is ignored; only variant and argument are stored.
     */
    public ComposeContentLambda(String argument, int marker, int variant) {
        this.variant = variant;
        this.argument = argument;
    }
}
