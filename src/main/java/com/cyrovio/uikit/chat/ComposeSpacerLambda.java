package com.cyrovio.uikit.chat;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

/**
 * Draws ChatComposables.FileItem with the captured file body, enabled flag, modifier and id.
 */
public final class ComposeSpacerLambda implements kotlin.jvm.functions.Function2 {
    public final FileBody $state;
    public final boolean $enabled;
    public final androidx.compose.ui.q_2 $modifier;
    public final long $id;
    public final int $$changed;

    public ComposeSpacerLambda(FileBody fileBody, boolean enabled, androidx.compose.ui.q_2 modifier, long id, int changed) {
        $state = fileBody;
        $enabled = enabled;
        $modifier = modifier;
        $id = id;
        $$changed = changed;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Low bit 1 is set on the stored flags, e.g. 6 becomes 7.
        ChatComposables.FileItem($state, $enabled, $modifier, $id, (Composer) composer, androidx.compose.runtime.c_2.b0($$changed | 1));
        return Unit.INSTANCE;
    }
}
