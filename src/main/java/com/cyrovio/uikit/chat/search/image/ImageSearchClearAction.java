/*
 * Clears a shared MutableState by setting it to null, packaged as a zero-argument callback. Both
 * switch branches do the same thing, so the kind has no effect on the outcome.
 */
package com.cyrovio.uikit.chat.search.image;

import androidx.compose.runtime.MutableState;

public final class ImageSearchClearAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final MutableState state;

    public ImageSearchClearAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        MutableState stateMutator = this.state;

        switch (index) {
            case 0:
                // Anything reading this state sees null afterward.
                stateMutator.setValue(null);
                return kotlin.r_2.a;

            default:
                stateMutator.setValue(null);
                return kotlin.r_2.a;
        }
    }
}
