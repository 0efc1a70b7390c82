/*
 * Copies the index of an ImageSearchLoaded into a shared MutableState when invoked, so the count
 * follows the result this action was built with. The index is read from the final field at call
 * time, and both kinds behave the same.
 */
package com.cyrovio.uikit.chat.search.image;

import androidx.compose.runtime.MutableState;

public final class ImageSearchCountSync implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ImageSearchLoaded state;
    public final MutableState count;

    public ImageSearchCountSync(ImageSearchLoaded state, MutableState count, int kind) {
        this.kind = kind;
        this.state = state;
        this.count = count;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The int index is boxed into an Integer, so readers of count get an Integer.
                Integer index = this.state.index;
                this.count.setValue(index);
                return kotlin.r_2.a;

            default:
                index = this.state.index;
                this.count.setValue(index);
                return kotlin.r_2.a;
        }
    }
}
