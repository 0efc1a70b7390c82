package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Draws ChatComposables.Title with the captured arguments.
 */
public final class ComposeTitleLambda implements kotlin.jvm.functions.Function2 {
    public final String $title;
    public final boolean $enabled;
    public final ReplyPreview $style;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.q_2 $modifier;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final long $id;
    public final int $$changed;
    public final int $$default;

    public ComposeTitleLambda(String title, boolean enabled, ReplyPreview style, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.q_2 modifier, kotlin.jvm.functions.Function1 onValueChange, long id, int changed, int defaults) {
        $title = title;
        $enabled = enabled;
        $style = style;
        $onClick = onClick;
        $modifier = modifier;
        $onValueChange = onValueChange;
        $id = id;
        $$changed = changed;
        $$default = defaults;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // $$changed gets low bit 1 set, e.g. 2 becomes 3, while $$default is passed on unchanged;
        // keep the two ints in this order, since both are plain ints and a swap still compiles.
        ChatComposables.Title($title, $enabled, $style, $onClick, $modifier, $onValueChange, $id, (Composer) composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
