/*
 * Whenever invoked, posts a ChatFlagSetter for the shared state to the main thread through
 * UiUtils.runOnMainThread. It passes mode 0 for kind 0 and mode 1 for any other kind; the argument
 * it receives is not read.
 */
package com.cyrovio.uikit.chat;

import app.sort.Callback;
import app.chat.util.UiUtils;

public final class DisposeEffectCallback implements Callback {
    public final int $kind;
    public final androidx.compose.runtime.MutableState $state;

    public DisposeEffectCallback(androidx.compose.runtime.MutableState state, int kind) {
        this.$kind = kind;
        $state = state;
    }

    @Override
    public final Object invoke(final Object value) {
        switch (this.$kind) {
            case 0:
                UiUtils.runOnMainThread(new ChatFlagSetter($state, 0));
                break;
            default:
                UiUtils.runOnMainThread(new ChatFlagSetter($state, 1));
                break;
        }
        // The result is null, so callers get no value back from this callback.
        return null;
    }
}
