package com.cyrovio.uikit.chat;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.List;

/** The chat screen's last-visible step: the key (a message key) of the last row on screen, or null. */
public final class ChatDetailScreenKt$ChatDetailScreen$11$1 {
    private ChatDetailScreenKt$ChatDetailScreen$11$1() {
    }

    public static Object invoke$lastVisibleIndexedString(LazyListState listState) {
        List<LazyListItemInfo> visible = listState.getLayoutInfo().getVisibleItemsInfo();
        Object key = visible.isEmpty() ? null : visible.get(visible.size() - 1).getKey();
        return key instanceof String ? key : null;
    }
}
