/*
 * Forwards stored arguments to MessageRowKt.MessageBubble whenever it is invoked with a composer.
 * These are the message state, the callbacks, the modifier, the group and muted flags and the
 * elevation, all fixed at construction. The incoming changed value is ignored; the stored
 * titleFlags is used in its place.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatTopBarContent implements Function2 {
    public final ChatMsgUi state;

    @Override
    public final Object invoke(Object composer, Object changed) {
        final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        // Bit 0 is forced on before c_2.b0, so 4 becomes 5 and 5 stays 5.
        final int ch = androidx.compose.runtime.c_2.b0(titleFlags | 1);
        MessageRowKt.MessageBubble( // the message bubble, in compiled form
            state, callbacks, modifier, isGroup, isMuted, elevation, _composer, ch
        );
        return Unit.INSTANCE;
    }

    public final ChatActions callbacks;

    public final androidx.compose.ui.Modifier modifier;

    public final boolean isGroup;

    public final boolean isMuted;

    public final float elevation;

    public final int titleFlags;

    public ChatTopBarContent(final ChatMsgUi state, final ChatActions callbacks,
                             final androidx.compose.ui.Modifier modifier,
                             final boolean isGroup, final boolean isMuted,
                             final float elevation, final int titleFlags) {
        this.state = state;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.isGroup = isGroup;
        this.isMuted = isMuted;
        this.elevation = elevation;
        this.titleFlags = titleFlags;
    }
}
