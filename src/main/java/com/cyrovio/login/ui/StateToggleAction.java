/*
 * Runs as a click handler that writes to one shared MutableState, with kind deciding the write.
 * Kind 0 stores 1 and kind 4 stores 0, and kinds 2 and 3 store false. Kind 1, every kind from 5 up
 * and any negative kind flip a Boolean. The state must already hold the type the kind expects,
 * because a flip on a null or non-Boolean value throws when cast or unboxed.
 */
package com.cyrovio.login.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class StateToggleAction implements Function0 {
    public final int kind;
    public final MutableState state;

    public StateToggleAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Integer value = 1;
                this.state.setValue(value);
                break;
            }
            case 1: {
                MutableState state = this.state;
                // Reads the value and writes back its negation, so true becomes false and a second
                // invocation restores true.
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 2:
                this.state.setValue(Boolean.FALSE);
                break;
            case 3:
                this.state.setValue(Boolean.FALSE);
                break;
            case 4: {
                Integer value = 0;
                this.state.setValue(value);
                break;
            }
            case 5: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 6: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 7: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 8: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            case 9: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
            // Catches kinds above 9 and negative kinds, and treats all of them as a flip.
            default: {
                MutableState state = this.state;
                state.setValue(!(Boolean) state.getValue());
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
