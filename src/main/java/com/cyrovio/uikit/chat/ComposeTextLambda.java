/*
 * Lets ChatDetailScreen be composed again from a (composer, changed) call, using the text, byte
 * kind, id and callback captured at construction.
 */
package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ComposeTextLambda implements kotlin.jvm.functions.Function2 {
    public final String $text;
    public final byte $kind;
    public final long $id;
    public final kotlin.jvm.functions.Function0 $content;

    public ComposeTextLambda(String text, byte kind, long id, kotlin.jvm.functions.Function0 content, int changed) {
        $text = text;
        $kind = kind;
        $id = id;
        $content = content;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // The flags are built from the constant 1 rather than from any stored value.
        ChatDetailScreenKt.ChatDetailScreen(this.$text, this.$kind, this.$id, this.$content, (Composer) composer, androidx.compose.runtime.c_2.b0(1));
        return Unit.INSTANCE;
    }
}
