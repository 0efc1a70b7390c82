/*
 * Passes a fixed string to a Function1 when invoked: kind 0 does so only when the string is
 * non-empty, and every other kind always does, empty string included.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatTextCallback implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String s = text;
                // An empty string makes kind 0 a no-op; a null text throws NullPointerException at
                // length(), so kind 0 needs non-null text.
                if (s.length() > 0) onValue.invoke(s);
                break;
            }
            case 1: {
                onValue.invoke(text);
                break;
            }
            default: {
                onValue.invoke(text);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;

    public final Function1 onValue;

    public final String text;

    public ChatTextCallback(final int kind, final String text, final Function1 onValue) {
        this.kind = kind;
        this.onValue = onValue;
        this.text = text;
    }

    /**
     * This form fixes kind 0, the one that drops empty text.
     */
    public ChatTextCallback(final String text, final Function1 onValue) {
        this.kind = 0;
        this.text = text;
        this.onValue = onValue;
    }
}
