package com.cyrovio.uikit.chat;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The chat screen's back-to-bottom step (run as a coroutine block): puts the last message at the
 * start of the viewport, without animation.
 */
public final class ChatDetailScreenKt$ChatDetailScreen$backToBottom$3 implements Function2<Object, Object, Object> {
    private final LazyListState listState;
    private final SnapshotStateList msgs;

    public ChatDetailScreenKt$ChatDetailScreen$backToBottom$3(LazyListState listState, SnapshotStateList msgs,
            Continuation completion) {
        this.listState = listState;
        this.msgs = msgs;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object continuation) {
        return listState.scrollToItem(msgs.size() - 1, 0, (Continuation) continuation);
    }
}
