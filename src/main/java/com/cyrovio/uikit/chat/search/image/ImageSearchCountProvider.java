package com.cyrovio.uikit.chat.search.image;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import java.util.List;

/**
 * kind 0 needs a LazyGridState source and returns its firstVisibleIndex. Any other kind needs a List and
 * returns its size. A mismatched source throws ClassCastException.
 */
public final class ImageSearchCountProvider implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final Object source;

    public ImageSearchCountProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return Integer.valueOf(
                        ((LazyGridState) this.source).getFirstVisibleItemIndex()
                );

            default:
                return Integer.valueOf(((List) this.source).size());
        }
    }
}
