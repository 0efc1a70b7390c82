/*
 * Draws the web login confirmation content for one activity as a composable lambda, with the mode
 * set by the constructor used. The one-argument constructor gives kind 0, which lets the composer
 * skip the group when the flags allow and passes 0 as flags. The two-argument constructor gives
 * kind 1 and ignores its int. Kind 1 always redraws and passes c_2.b0(1).
 */
package com.cyrovio.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c_2;

import kotlin.jvm.functions.Function2;

public final class WKWebLoginConfirmContent implements Function2 {
    public final int kind;
    public final WKWebLoginConfirmComposeActivity activity;

    public WKWebLoginConfirmContent(WKWebLoginConfirmComposeActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object input, Object flags) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        WKWebLoginConfirmComposeActivity activity = this.activity;
        Composer composer = (Composer) input;
        Integer bits = (Integer) flags;
        switch (kind) {
            case 0:
                int bitValue = bits;
                int defaultFlags = WKWebLoginConfirmComposeActivity.defaultFlags;
                // Nothing changed and the composer may skip this group.
                if ((bitValue & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                LoginComposablesKt.WKWebLoginConfirmContent(activity, composer, 0);
                return unit;

            default:
                // A null flags value throws NullPointerException here, before anything is drawn.
                bits.getClass();
                LoginComposablesKt.WKWebLoginConfirmContent(activity, composer, c_2.b0(1));
                return unit;
        }
    }

    public WKWebLoginConfirmContent(WKWebLoginConfirmComposeActivity activity, int unused) {
        this.kind = 1;
        this.activity = activity;
    }
}
