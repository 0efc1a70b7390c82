/*
 * Toggles a Compose boolean state when invoked as a no-argument callback and returns Unit. Both
 * branches of the kind switch perform the same flip, so kind has no effect on the result.
 */
package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableState;

/**
 * Inverts the boolean held in {@code state}.
 */
public final class FlipBooleanAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final MutableState state;

    public FlipBooleanAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MutableState state = this.state;
                // The state must hold a non-null Boolean; any other value throws on the cast or on
                // unboxing.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
            default: {
                MutableState state = this.state;
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
