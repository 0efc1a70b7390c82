package com.cyrovio.uikit.chat;

/**
 * Nothing happens until run is called. Each run launches a new coroutine in scope with the stored
 * list state and index.
 */
public final class ChatScrollToBottomTask implements Runnable {
    @Override
    public final void run() {
        final kotlinx.coroutines.CoroutineScope scope = this.scope;
        final androidx.compose.foundation.lazy.r_2 listState = this.listState;
        final int targetIndex = this.index;
        final ChatDetailScreenKt$ChatDetailScreen$6$1$3$1$1 coroutine =
            new ChatDetailScreenKt$ChatDetailScreen$6$1$3$1$1(listState, targetIndex, null);
        kotlinx.coroutines.a0_2.w(scope, null, null, coroutine, 3);
    }

    public final kotlinx.coroutines.CoroutineScope scope;
    public final androidx.compose.foundation.lazy.r_2 listState;
    public final int index;

    public ChatScrollToBottomTask(final kotlinx.coroutines.CoroutineScope scope,
                                  final androidx.compose.foundation.lazy.r_2 listState,
                                  final int index) {
        this.scope = scope;
        this.listState = listState;
        this.index = index;
    }
}
