/*
 * Renders one of several login screens as a composable lambda. Here kind decides both how target
 * is cast and which LoginComposablesKt function draws it. Kinds 0, 1 and 2 expect the matching
 * activity class as target, and any other kind expects a Function0 that is passed on as the
 * action. A kind paired with the wrong target type fails with ClassCastException when invoked.
 * Kinds 0 and 1 let the composer skip the group, while kind 2 and the default always redraw.
 */
package com.cyrovio.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.i_2;

import com.cyrovio.base.base.L8ComposeActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginScreenContent implements Function2 {
    public final int kind;
    public final Object target;

    public LoginScreenContent(L8ComposeActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final Object invoke(Object input, Object flags) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object target = this.target;
        switch (kind) {
            case 0: {
                WKWebLoginComposeActivity activity = (WKWebLoginComposeActivity) target;
                Composer composer = (Composer) input;
                int bits = (Integer) flags;
                int defaultFlags = WKWebLoginComposeActivity.defaultFlags;
                // Nothing changed and the composer may skip this group.
                if ((bits & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                ComposerImpl composerImpl = (ComposerImpl) composer;
                boolean changed = composerImpl.changedInstance(activity);
                // The remembered slot keeps one WKWebLoginOnCreateAction across recompositions. It
                // is rebuilt only when changedInstance reports a different activity or the slot
                // holds the i_2.a marker, so a stable activity keeps the same callback object.
                Object action = composerImpl.rememberedValue();
                if (changed || action == i_2.a) {
                    action = new WKWebLoginOnCreateAction(activity);
                    composerImpl.updateRememberedValue(action);
                }
                LoginComposablesKt.WebViewContent((Function0) action, composerImpl, 0);
                return unit;
            }

            case 1: {
                PCLoginViewComposeActivity activity = (PCLoginViewComposeActivity) target;
                Composer composer = (Composer) input;
                int bits = (Integer) flags;
                int defaultFlag = PCLoginViewComposeActivity.DEFAULT_FLAG;
                // This is the same test as kind 0. With flags 2, 2 & 3 is 2 and an idle composer
                // skips. With flags 3 the result is 3 and PCLoginViewContent always runs.
                if ((bits & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return unit;
                    }
                }
                LoginComposablesKt.PCLoginViewContent(activity, composer, L8ComposeActivity.$stable);
                return unit;
            }

            case 2: {
                WKLoginComposeActivity activity = (WKLoginComposeActivity) target;
                Composer composer = (Composer) input;
                ((Integer) flags).getClass();
                LoginComposablesKt.WKLoginContent(activity, composer, c_2.b0(1));
                return unit;
            }

            default: {
                Function0 action = (Function0) target;
                Composer composer = (Composer) input;
                ((Integer) flags).getClass();
                LoginComposablesKt.WebViewContent(action, composer, c_2.b0(1));
                return unit;
            }
        }
    }

    /**
     * The int argument is ignored; only target and kind are stored, and kind must match the target
     * type as described for invoke.
     */
    public LoginScreenContent(Object target, int unused, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
