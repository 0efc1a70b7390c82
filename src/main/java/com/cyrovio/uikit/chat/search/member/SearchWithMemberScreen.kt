package com.cyrovio.uikit.chat.search.member

import androidx.compose.runtime.Composable
import com.cyrovio.base.entity.GlobalMessage

/**
 * 搜索指定成员消息: the messages of member [fromUID] found so far, under the member's [name] and
 * avatar ([avatarKey] its cache key); scrolling to the end asks for the next page.
 */
@Composable
fun SearchWithMemberScreen(
    messages: List<GlobalMessage>,
    isLoading: Boolean,
    fromUID: String,
    name: String,
    avatarKey: String,
    onItemClick: (GlobalMessage) -> Unit,
    onLoadMore: () -> Unit,
    onBack: () -> Unit,
) {
    SearchWithMemberContent(isLoading, messages, fromUID, name, avatarKey, onItemClick, onLoadMore, onBack)
}
