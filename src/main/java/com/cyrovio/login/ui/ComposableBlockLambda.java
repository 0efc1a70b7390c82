/*
 * Composable callback that wraps one content lambda in a form layout chosen by kind: 0 gives
 * FormContainer, 1 gives FormCard, and any other value gives FormPanel. Each call passes c_2.b0(7)
 * as the flags.
 */
package com.cyrovio.login.ui;

import kotlin.jvm.functions.Function2;

public final class ComposableBlockLambda implements Function2 {
    public final int kind;
    public final androidx.compose.runtime.internal.ComposableLambda content;

    /**
     * The middle int argument is not stored; only the content and the last argument, the kind, are
     * kept.
     */
    public ComposableBlockLambda(androidx.compose.runtime.internal.ComposableLambda content, int i, int i2) {
        this.kind = i2;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        switch (this.kind) {
            case 0:
                LoginComposablesKt.FormContainer(this.content, composer, androidx.compose.runtime.c_2.b0(7));
                break;
            case 1:
                LoginComposablesKt.FormCard(this.content, composer, androidx.compose.runtime.c_2.b0(7));
                break;
            default:
                LoginComposablesKt.FormPanel(this.content, composer, androidx.compose.runtime.c_2.b0(7));
                break;
        }
        return kotlin.r_2.a;
    }
}
