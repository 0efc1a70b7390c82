/*
 * Emits one lazy list row per conversation, each drawing ConversationItem with that conversation's
 * typing text.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cyrovio.imsdk.entity.WKUIConversationMsg

/**
 * Conversation list rows. The typing text of a row is looked up by "channelID_channelType".
 */
internal fun LazyListScope.conversationItems(
    items: List<WKUIConversationMsg>,
    key: (WKUIConversationMsg) -> Any,
    actions: ConversationCallbacks,
    typing: Map<String, String>,
    reminderVersion: Int,
    onConvClick: (WKUIConversationMsg) -> Unit,
) {
    // Keys must be unique per row, because lazy lists reject duplicate keys.
    items(items, key = key) { anyConvo ->
        val typingText = typing["${anyConvo.channelID}_${anyConvo.channelType.toInt()}"]
        // Channel "abc" of type 2 looks up "abc_2"; a missing entry passes null typing text.
        ConversationItem(
            anyConvo,
            actions,
            typingText,
            reminderVersion,
            { onConvClick(anyConvo) },
        )
    }
}
