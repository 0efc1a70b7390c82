package com.cyrovio.uikit.chat;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Pair;

/** The chat screen's list position as kept for the chat: the first visible row and its scroll offset. */
public final class ChatDetailScreenKt$ChatDetailScreen$16$1 {
    private ChatDetailScreenKt$ChatDetailScreen$16$1() {
    }

    public static Object ChatDetailScreen$readChatListPositionForChat(LazyListState listState) {
        return new Pair<>(listState.getFirstVisibleItemIndex(), listState.getFirstVisibleItemScrollOffset());
    }
}
