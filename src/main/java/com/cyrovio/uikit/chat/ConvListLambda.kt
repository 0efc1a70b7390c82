package com.cyrovio.uikit.chat

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.uikit.fragment.ConvBadgeSpec
import com.cyrovio.uikit.fragment.ConversationCallbacks
import com.cyrovio.uikit.fragment.ConversationItem
import com.cyrovio.uikit.fragment.DividerItem
import com.cyrovio.uikit.fragment.LocalConvTyping

/**
 * The conversation rows of the chats list (ConversationListContent): one [ConversationItem] per
 * conversation, keyed by channel, with who is typing in it (LocalConvTyping), then a divider
 * (DividerItem); [version] makes the rows read their channel again; a tap hands the
 * conversation to [onItemClick]. The rows draw their own marks, so [badges] are not read here.
 */
internal class ConvListLambda(
    private val conversations: List<WKUIConversationMsg>,
    private val actions: ConversationCallbacks,
    private val badges: Map<String, ConvBadgeSpec>,
    private val version: Int,
    private val onItemClick: (WKUIConversationMsg) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = conversations.forEach { conv ->
        scope.item("${conv.channelID}/${conv.channelType}") {
            val typing = LocalConvTyping.current["${conv.channelID}_${conv.channelType.toInt()}"]?.first
            ConversationItem(conv, actions, typing, version) { onItemClick(conv) }
        }
        scope.item(contentType = DividerItem.INSTANCE) { HorizontalDivider(Modifier.padding(start = 76.dp), color = AppTheme.colors.divider) }
    }
}
