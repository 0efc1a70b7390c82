/*
 * Receives list positions from a flow and calls onLoadMore once a position reaches the last two
 * items of the list. Every kind runs the same check, so the kind does not change the result.
 */
package com.cyrovio.uikit.chat.search.member;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

public final class MemberSearchLoadMoreCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int kind;

    public final List items;
    public final kotlin.jvm.functions.Function0 onLoadMore;

    public MemberSearchLoadMoreCollector(List items, kotlin.jvm.functions.Function0 onLoadMore, int kind) {
        this.kind = kind;
        this.items = items;
        this.onLoadMore = onLoadMore;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        int kind = this.kind;
        kotlin.Unit unit = kotlin.r_2.a;

        switch (kind) {
            case 0: {
                // The value must be a Number. Example: with 20 items, an index of 18 or 19 calls
                // onLoadMore and 17 does not; an empty list never triggers it.
                int index = ((Number) value).intValue();
                List items = this.items;
                if (!items.isEmpty() && index >= items.size() - 2) {
                    kotlin.jvm.functions.Function0 action = this.onLoadMore;
                    // Nothing here suppresses repeats, so each qualifying emit near the end calls
                    // onLoadMore again.
                    action.invoke();
                }
                return unit;
            }

            case 1: {
                int index = ((Number) value).intValue();
                List items = this.items;
                if (!items.isEmpty() && index >= items.size() - 2) {
                    kotlin.jvm.functions.Function0 action = this.onLoadMore;
                    action.invoke();
                }
                return unit;
            }

            default: {
                int index = ((Number) value).intValue();
                List items = this.items;
                if (!items.isEmpty() && index >= items.size() - 2) {
                    kotlin.jvm.functions.Function0 action = this.onLoadMore;
                    action.invoke();
                }
                return unit;
            }
        }
    }
}
