/*
 * Forwards a fixed set of arguments to MessageRowKt.MessageRow each time it is invoked with a
 * composer, so the row can be passed around as a two-argument composable. The message state,
 * callbacks, four display flags, the focus flag, the fraction and the send action are all captured
 * at construction and never change.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChatInputBarContent implements Function2 {
    public final ChatMsgUi state;

    @Override
    public final Object invoke(Object composer, Object changed) {
        final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is not used; c_2.b0(1) is passed in its place.
        final int ch = androidx.compose.runtime.c_2.b0(1);
        MessageRowKt.MessageRow( // the message row, in compiled form
            state, callbacks, enabled, showEmoji, showAttach,
            showVoice, focused, fraction, onSend, _composer, ch
        );
        return Unit.INSTANCE;
    }

    public final int kind;

    public final ChatActions callbacks;

    public final boolean enabled;

    public final boolean showEmoji;

    public final boolean showAttach;

    public final boolean showVoice;

    public final boolean focused;

    public final float fraction;

    public final Function0 onSend;

    /**
     * The dummy int is not stored; kind is stored, but invoke never reads it.
     */
    public ChatInputBarContent(final ChatMsgUi state, final ChatActions callbacks, final boolean enabled,
                               final boolean showEmoji, final boolean showAttach, final boolean showVoice,
                               final boolean focused, final float fraction, final Function0 onSend,
                               final int dummy, final int kind) {
        this.kind = kind;
        this.state = state;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.showEmoji = showEmoji;
        this.showAttach = showAttach;
        this.showVoice = showVoice;
        this.focused = focused;
        this.fraction = fraction;
        this.onSend = onSend;
    }
}
