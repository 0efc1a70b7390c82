/*
 * Re-invokes MessageRowKt.DateSeparator for one stored key as a two-argument composable that takes
 * the composer and ignores the incoming changed value.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatScreenRecomposeAction implements Function2 {
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg1;
        ((Integer) arg2).getClass();
        // The stored flags get bit 0 set before passing through c_2.b0, so 6 becomes 7 and 7 stays
        // 7.
        final int changed = androidx.compose.runtime.c_2.b0(flags | 1);
        MessageRowKt.DateSeparator(key, composer, changed);
        return Unit.INSTANCE;
    }

    public final int kind;
    public final long key;
    public final int flags;

    public ChatScreenRecomposeAction(final int flags, final long key, final int kind) {
        this.kind = kind;
        this.key = key;
        this.flags = flags;
    }
}
