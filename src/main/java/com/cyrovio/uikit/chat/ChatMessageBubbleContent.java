/*
 * Wraps one message render as a two-argument composable. Invoking it calls
 * ChatMessageItem.renderMessageItem with the stored WKMsg, the isMine and showAvatar flags, the
 * composer, and c_2.b0(1) in place of the incoming changed value.
 */
package com.cyrovio.uikit.chat;

import com.cyrovio.imsdk.entity.WKMsg;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChatMessageBubbleContent implements Function2 {
    @Override
    public final Object invoke(Object composer, Object changed) {
        final androidx.compose.runtime.Composer _composer = (androidx.compose.runtime.Composer) composer;
        ((Integer) changed).getClass();
        final int ch = androidx.compose.runtime.c_2.b0(1);
        ChatMessageItem.renderMessageItem(message, isMine, showAvatar, _composer, ch);
        return Unit.INSTANCE;
    }

    public final WKMsg message;
    public final boolean isMine;
    public final boolean showAvatar;

    /**
     * The trailing int is not stored.
     */
    public ChatMessageBubbleContent(final WKMsg message, final boolean isMine,
                                    final boolean showAvatar, final int dummy) {
        this.message = message;
        this.isMine = isMine;
        this.showAvatar = showAvatar;
    }
}
