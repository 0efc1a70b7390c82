/*
 * Writes a string into one state and, unless the float is NaN, a float into another; NaN therefore
 * means the float state is left as it is.
 */
package com.cyrovio.uikit.chat;

public final class SetStateRunnable implements Runnable {
    public final String $text;
    public final float $floatValue;
    public final androidx.compose.runtime.MutableState $state;
    public final androidx.compose.runtime.MutableFloatState $floatState;

    public SetStateRunnable(String text, float floatValue, androidx.compose.runtime.MutableState state, androidx.compose.runtime.MutableFloatState floatState) {
        $text = text;
        $floatValue = floatValue;
        $state = state;
        $floatState = floatState;
    }

    @Override
    public final void run() {

        String str = $text;
        float f = $floatValue;
        // The string is written first on every run, even when the float write is skipped.
        $state.setValue(str);
        // For example, text "a" with NaN updates only $state, while text "a" with 0.5f updates
        // both states.
        if (!Float.isNaN(f)) {
            $floatState.setFloatValue(f);
        }
    }
}
