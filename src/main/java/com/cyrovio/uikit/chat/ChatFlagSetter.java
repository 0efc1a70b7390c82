/*
 * Sets a Compose boolean state when run: kind 0 writes true and every other kind writes false, so
 * instances of kinds 0 and 1 over the same state switch one flag on and off.
 */
package com.cyrovio.uikit.chat;

public final class ChatFlagSetter implements Runnable {
    @Override
    public final void run() {
        final int savedKind = kind;
        final androidx.compose.runtime.MutableState target = state;

        switch (savedKind) {
            case 0: {
                target.setValue(true);
                break;
            }
            default: {
                target.setValue(false);
                break;
            }
        }
    }

    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public ChatFlagSetter(final androidx.compose.runtime.MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }
}
