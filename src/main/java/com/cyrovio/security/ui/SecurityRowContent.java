/*
 * Recomposition lambda that redraws SecurityScreens.passwordTextField with the same text, label,
 * enabled flag, flags and Function1 callback it was created with.
 */
package com.cyrovio.security.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;

public final class SecurityRowContent implements kotlin.jvm.functions.Function2 {
    public final String text;

    public final String label;

    public final boolean enabled;

    public final int flags;

    public final kotlin.jvm.functions.Function1 callback;

    public final int changedBits;

    public final int changedBits2;

    public SecurityRowContent(String text, String label, boolean enabled, int flags, kotlin.jvm.functions.Function1 callback, int changedBits, int changedBits2) {
        this.text = text;
        this.label = label;
        this.enabled = enabled;
        this.flags = flags;
        this.callback = callback;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changedBits is passed with bit 1 set through c_2.b0, while changedBits2 goes through
        // unchanged as the last argument.
        int updateChangedFlags = c_2.b0(changedBits | 1);
        SecurityScreens.passwordTextField(text, label, enabled, flags, callback, composer, updateChangedFlags, changedBits2);
        return kotlin.Unit.INSTANCE;
    }
}
