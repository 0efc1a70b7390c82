/*
 * Adapts two composables to the (composer, changed) Function2 shape so they can be called later.
 * Kind 0 draws the scroll-to-bottom button from a style int, a click callback and a modifier. Kind
 * 1 draws a message avatar for a ChatMsgUi. The constructor used fixes $kind, and invoke casts
 * $content back to the matching type.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeBubbleLambda implements kotlin.jvm.functions.Function2 {
    public final int $kind;
    public final int $style;
    public final Object $content;
    public final androidx.compose.ui.Modifier $modifier;

    public ComposeBubbleLambda(int style, kotlin.jvm.functions.Function0 content, androidx.compose.ui.Modifier modifier, int changed) {
        this.$kind = 0;
        $style = style;
        $content = content;
        $modifier = modifier;
    }

    /**
     * In this form $style holds the caller's changed flags, not a style. invoke ORs it with 1
     * before passing it to MessageAvatar.
     */
    public ComposeBubbleLambda(ChatMsgUi chatMsgUi, androidx.compose.ui.Modifier modifier, int changed) {
        this.$kind = 1;
        $content = chatMsgUi;
        $modifier = modifier;
        $style = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Every kind other than 0 takes the avatar branch, so adding a kind needs a new case here.
        switch (this.$kind) {
            case 0:
                ChatDetailComponents.scrollToBottomButton($style, // the jump-to-latest button
                         (kotlin.jvm.functions.Function0) $content, $modifier, (Composer) composer, androidx.compose.runtime.c_2.b0(1));
                break;
            default:
                MessageRowKt.MessageAvatar((ChatMsgUi) $content, $modifier, (Composer) composer, androidx.compose.runtime.c_2.b0($style | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
