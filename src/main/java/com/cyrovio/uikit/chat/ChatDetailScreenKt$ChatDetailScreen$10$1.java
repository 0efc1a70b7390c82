package com.cyrovio.uikit.chat;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

/** The chat screen's first-visible step: the key (a message key) of the first row on screen, or null. */
public final class ChatDetailScreenKt$ChatDetailScreen$10$1 {
    private ChatDetailScreenKt$ChatDetailScreen$10$1() {
    }

    public static Object invoke$firstVisibleIndexedString(LazyListState listState) {
        List<LazyListItemInfo> visible = listState.getLayoutInfo().getVisibleItemsInfo();
        Object key = visible.isEmpty() ? null : visible.get(0).getKey();
        return key instanceof String ? key : null;
    }
}
