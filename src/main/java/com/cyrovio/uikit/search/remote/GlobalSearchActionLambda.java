/*
 * Zero-argument callback whose behaviour depends on kind: kind 0 returns the first visible item
 * index of the captured LazyListState through a GlobalSearchScreen helper. Any other kind treats
 * the captured object as a Function0, runs it and returns Unit.
 */
package com.cyrovio.uikit.search.remote;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class GlobalSearchActionLambda implements Function0 {
    public final int kind;
    public final Object captured;

    public GlobalSearchActionLambda(Object listState, int kind) {
        this.kind = kind;
        captured = listState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GlobalSearchScreenKt$GlobalSearchScreen$3$1.firstVisibleItemIndex((LazyListState) captured);
            default:
                {
                    ((Function0) captured).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
