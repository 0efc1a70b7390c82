package com.cyrovio.advanced.ui;

import androidx.compose.runtime.MutableState;

/**
 * Click action that writes the negated {@code checked} to a state or callback, depending on {@code kind}.
 */
public final class ToggleClickAction implements kotlin.jvm.functions.Function0 {
    /**
     * kind 5 comes only from the l_2 constructor. Kinds 0 to 4 come from the state constructor and
     * expect target to be a MutableState.
     */
    public final int kind;
    public final Object target;
    public final boolean checked;

    public ToggleClickAction(kotlin.jvm.functions.Function1 target, boolean checked) {
        this.kind = 5;
        this.target = target;
        this.checked = checked;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ((MutableState) this.target).setValue(!checked);
                break;
            case 1:
                ((MutableState) this.target).setValue(!checked);
                break;
            case 2:
                ((MutableState) this.target).setValue(!checked);
                break;
            // Kinds 3 and 4 can only clear the state. When checked is true nothing is written, and
            // when it is false the state is set to false.
            case 3: {
                MutableState state = (MutableState) this.target;
                if (!this.checked) {
                    Boolean value = false;
                    state.setValue(value);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                MutableState state = (MutableState) this.target;
                if (!this.checked) {
                    Boolean value = false;
                    state.setValue(value);
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                ((kotlin.jvm.functions.Function1) this.target).invoke(!checked);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public ToggleClickAction(boolean checked, MutableState target, int kind) {
        this.kind = kind;
        this.checked = checked;
        this.target = target;
    }
}
