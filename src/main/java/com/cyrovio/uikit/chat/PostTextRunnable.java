package com.cyrovio.uikit.chat;

import java.util.Objects;

/**
 * Writes the playing voice's key into the screen's state on the main thread. Kind 0 sets the key
 * (a new voice started); kind 1 clears it and the progress, but only while the state still holds
 * that key (the voice ended or failed, and no other voice took its place).
 */
public final class PostTextRunnable implements Runnable {
    public final String text;
    public final androidx.compose.runtime.MutableState textState;
    public final androidx.compose.runtime.MutableFloatState floatState;
    public final int kind;

    public PostTextRunnable(String text, androidx.compose.runtime.MutableState textState,
                            androidx.compose.runtime.MutableFloatState floatState, int kind) {
        this.text = text;
        this.textState = textState;
        this.floatState = floatState;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            textState.setValue(text);
            return;
        }
        if (Objects.equals(textState.getValue(), text)) {
            textState.setValue(null);
            floatState.setFloatValue(0f);
        }
    }
}
