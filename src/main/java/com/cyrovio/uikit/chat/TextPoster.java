package com.cyrovio.uikit.chat;

import app.chat.util.UiUtils;

/**
 * Sets the text state from any thread by posting a PostTextRunnable to the main thread.
 */
public final class TextPoster {
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableFloatState floatState;
    /** The same two states under the names the voice player's progress poller reads. */
    public final androidx.compose.runtime.MutableState pathState;
    public final androidx.compose.runtime.MutableFloatState progressState;

    public TextPoster(final androidx.compose.runtime.MutableState textState, final androidx.compose.runtime.MutableFloatState floatState) {
        this.textState = textState;
        this.floatState = floatState;
        this.pathState = textState;
        this.progressState = floatState;
    }

    public final void setValue(final String s) {
        final PostTextRunnable r = new PostTextRunnable(s, textState, floatState, 0);
        // The state write may land after setValue returns.
        UiUtils.runOnMainThread(r);
    }

    /** The voice [s] stopped playing (ended or failed): clears the playing key and progress. */
    public final void postText(final String s) {
        UiUtils.runOnMainThread(new PostTextRunnable(s, textState, floatState, 1));
    }
}
