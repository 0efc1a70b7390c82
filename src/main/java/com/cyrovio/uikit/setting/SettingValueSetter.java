/*
 * One-argument setter that writes a value into captured Compose state. Kind 0 stores a Float into
 * a MutableFloatState, any other kind stores a Boolean into a plain MutableState, and Unit is
 * returned.
 */
package com.cyrovio.uikit.setting;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SettingValueSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public SettingValueSetter(final MutableState state, final int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p0) {
        switch (kind) {
            case 0:
                ((MutableFloatState) state).setFloatValue((Float) p0);
                break;

            default:
                {
                    final Boolean p0ValB = (Boolean) p0;
                    state.setValue(p0ValB);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
