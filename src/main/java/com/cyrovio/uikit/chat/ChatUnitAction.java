/*
 * Wraps a Function0 so that invoking the wrapper calls it once and returns Unit. Every kind takes
 * the same path, from 0 to 4 through any other value such as the 5 used for the confirm click in
 * ChatForwardDialogContent, so kind never changes what happens.
 */
package com.cyrovio.uikit.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ChatUnitAction implements Function0 {
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                action.invoke();
                break;
            }
            case 1: {
                action.invoke();
                break;
            }
            case 2: {
                action.invoke();
                break;
            }
            case 3: {
                action.invoke();
                break;
            }
            case 4: {
                action.invoke();
                break;
            }
            default: {
                action.invoke();
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int kind;
    public final Function0 action;

    public ChatUnitAction(final Function0 actual, final int kind) {
        this.kind = kind;
        this.action = actual;
    }
}
