package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Draws ChatComposables.SettingsItem with the captured arguments.
 */
public final class ComposeSettingsLambda implements kotlin.jvm.functions.Function2 {
    public final MessageBody $state;
    public final boolean $enabled;
    public final ReplyPreview $style;
    public final kotlin.jvm.functions.Function0 $onClick;
    public final androidx.compose.ui.q_2 $modifier;
    public final kotlin.jvm.functions.Function1 $onValueChange;
    public final boolean $selected;
    public final float $progress;
    public final long $id;
    public final int $$changed;

    public ComposeSettingsLambda(MessageBody state, boolean enabled, ReplyPreview style, kotlin.jvm.functions.Function0 onClick, androidx.compose.ui.q_2 modifier, kotlin.jvm.functions.Function1 onValueChange, boolean selected, float progress, long id, int changed) {
        $state = state;
        $enabled = enabled;
        $style = style;
        $onClick = onClick;
        $modifier = modifier;
        $onValueChange = onValueChange;
        $selected = selected;
        $progress = progress;
        $id = id;
        $$changed = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Argument order must match SettingsItem exactly: neighbours share types (two booleans,
        // several pe callbacks), so a swap still compiles. Low bit 1 is set on the stored flags,
        // e.g. 4 becomes 5.
        ChatComposables.SettingsItem($state, $enabled, $style, $onClick, $modifier, $onValueChange, $selected, $progress, $id, (Composer) composer, androidx.compose.runtime.c_2.b0(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
