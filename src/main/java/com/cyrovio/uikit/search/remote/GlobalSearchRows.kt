@file:JvmName("GlobalSearchScreenKt")
@file:JvmMultifileClass

package com.cyrovio.uikit.search.remote

import androidx.compose.runtime.Composable
import com.cyrovio.base.entity.GlobalChannel
import com.cyrovio.base.entity.GlobalMessage

// The rows GlobalSearchRowContent draws, under the names it calls them by: the search screen's own
// section title, channel row, keyword row and message row. Its click handlers are LiveUiActions,
// which return a value, so each is called through a () -> Unit.

/** A section title of the results. */
@Composable
fun SearchResultTitle(text: String) {
    SectionTitle(text)
}

/** A friend or group found: avatar and remark (the name when there is no remark). */
@Composable
fun ChannelSearchItem(channel: GlobalChannel, onClick: () -> Any) {
    ChannelItem(channel) { onClick() }
}

/** The "搜索:keyword" row that searches users by the keyword. */
@Composable
fun SearchPromptBar(keyword: String, onClick: () -> Any) {
    SearchKeywordItem(keyword) { onClick() }
}

/** A message found: its channel's name and the matching text. */
@Composable
fun MessageSearchItem(message: GlobalMessage, onClick: () -> Any) {
    MessageItem(message) { onClick() }
}
