package com.cyrovio.uikit.chat;

/**
 * Reads one scroll-related value from $listState; $kind picks which one.
 */
public final class LazyListScrollLambda implements kotlin.jvm.functions.Function0 {
    public final int $kind;
    public final androidx.compose.foundation.lazy.r_2 $listState;

    public LazyListScrollLambda(androidx.compose.foundation.lazy.r_2 listState, int kind) {
        $kind = kind;
        $listState = listState;
    }

    @Override
    public final Object invoke() {
        // 0 gives the first visible indexed string, 1 the last, and any other value the saved list
        // position for the chat.
        switch ($kind) {
            case 0:
                final Object firstVisibleIndexedString = ChatDetailScreenKt$ChatDetailScreen$10$1.invoke$firstVisibleIndexedString($listState);
                return firstVisibleIndexedString;
            case 1:
                final Object lastVisibleIndexedString = ChatDetailScreenKt$ChatDetailScreen$11$1.invoke$lastVisibleIndexedString($listState);
                return lastVisibleIndexedString;
            default:
                final Object readChatListPositionForChat = ChatDetailScreenKt$ChatDetailScreen$16$1.ChatDetailScreen$readChatListPositionForChat($listState);
                return readChatListPositionForChat;
        }
    }
}
