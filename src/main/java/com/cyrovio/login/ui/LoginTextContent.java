/*
 * Draws a single text string through one of four LoginComposablesKt text composables, picked by
 * kind: 0 body, 1 caption, 2 header, and any other value small text. The flags argument must be a
 * non-null Integer but is otherwise ignored, and each branch passes the same c_2.b0(7) value as
 * its flags.
 */
package com.cyrovio.login.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

import kotlin.jvm.functions.Function2;

public final class LoginTextContent implements Function2 {
    public final int kind;
    public final String text;

    public LoginTextContent(String text, int unused, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object input, Object flags) {
        int kind = this.kind;
        Composer composer = (Composer) input;
        ((Integer) flags).getClass();
        switch (kind) {
            case 0: {
                int bits = c_2.b0(7);
                LoginComposablesKt.BodyText(text, composer, bits);
                break;
            }
            case 1: {
                int bits = c_2.b0(7);
                LoginComposablesKt.CaptionText(text, composer, bits);
                break;
            }
            case 2: {
                int bits = c_2.b0(7);
                LoginComposablesKt.HeaderText(text, composer, bits);
                break;
            }
            // Any kind outside 0 to 2, including a negative one, lands here.
            default: {
                int bits = c_2.b0(7);
                LoginComposablesKt.SmallText(text, composer, bits);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
