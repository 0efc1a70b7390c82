package com.cyrovio.uikit.chat.search.image;

import androidx.compose.runtime.d1_2;

/**
 * Sets the held state to null whatever kind is, so readers of that state must handle null.
 */
public final class ImageSearchClearAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final d1_2 state;

    public ImageSearchClearAction(d1_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int index = this.kind;
        d1_2 stateMutator = this.state;

        switch (index) {
            case 0:
                stateMutator.setValue(null);
                return kotlin.r_2.a;

            default:
                stateMutator.setValue(null);
                return kotlin.r_2.a;
        }
    }
}
