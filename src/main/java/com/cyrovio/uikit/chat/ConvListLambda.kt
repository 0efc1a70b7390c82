package com.cyrovio.uikit.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.fragment.ConvBadgeSpec
import com.cyrovio.uikit.fragment.ConversationCallbacks
import com.cyrovio.uikit.fragment.ConversationItem
import com.cyrovio.uikit.fragment.LocalConvTyping

/**
 * The conversation rows of the chats list (ConversationListContent): one [ConversationItem] per
 * conversation, keyed by channel, with who is typing in it (LocalConvTyping); [version] makes the
 * rows read their channel again; a tap hands the conversation to [onItemClick]. The rows draw their
 * own marks, so [badges] are not read here.
 */
internal class ConvListLambda(
    private val conversations: List<WKUIConversationMsg>,
    private val actions: ConversationCallbacks,
    private val badges: Map<String, ConvBadgeSpec>,
    private val version: Int,
    private val onItemClick: (WKUIConversationMsg) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(conversations, key = { "${it.channelID}/${it.channelType}" }) { conv ->
            val typing = LocalConvTyping.current["${conv.channelID}_${conv.channelType.toInt()}"]?.first
            ConversationItem(conv, actions, typing, version) { onItemClick(conv) }
        }
    }
}
