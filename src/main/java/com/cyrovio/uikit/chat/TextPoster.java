package com.cyrovio.uikit.chat;

import app.chat.util.UiUtils;

/**
 * Sets the text state from any thread by posting a PostTextRunnable to the main thread.
 */
public final class TextPoster {
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableFloatState floatState;

    public TextPoster(final androidx.compose.runtime.MutableState textState, final androidx.compose.runtime.MutableFloatState floatState) {
        this.textState = textState;
        this.floatState = floatState;
    }

    public final void setValue(final String s) {
        final PostTextRunnable r = new PostTextRunnable(s, textState, floatState, 0);
        // The state write may land after setValue returns.
        UiUtils.runOnMainThread(r);
    }
}
