package com.cyrovio.uikit.chat;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The chat screen's scroll to one list index (run as a coroutine block): an animated scroll. */
public final class ChatDetailScreenKt$ChatDetailScreen$6$1$3$1$1 implements Function2<Object, Object, Object> {
    private final LazyListState listState;
    private final int index;

    public ChatDetailScreenKt$ChatDetailScreen$6$1$3$1$1(LazyListState listState, int index, Continuation completion) {
        this.listState = listState;
        this.index = index;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return ScrollToItemKt.scrollToItem(listState, index, (Continuation) continuation);
    }
}
