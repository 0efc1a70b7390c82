/*
 * Lays out the contacts screen: a header row with the title and an action button, then a box in
 * which the lazy contact list fills the space and an optional letter index sits over its right
 * edge. All list content comes from contactListItems, so LazyColumn item positions match positions
 * in rows. Tapping an index letter looks up its position in selections and scrolls the list on the
 * caller's scope.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.cyrovio.imsdk.entity.WKChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.channel.MenuItem2
import app.theme.ThemeColors
import tokens.Dimens
import tokens.TextSizes

@Composable
fun ContactListContent(
    palette: ThemeColors,
    onAction: () -> Unit,
    listState: LazyListState,
    items: List<ConversationAction>,
    groups: List<MenuItem2>,
    showFriendTag: Boolean,
    onContactClick: (MenuItem2) -> Unit,
    onChannelClick: (WKChannel) -> Unit,
    sectionTitles: List<String>,
    selections: Map<String, Int>,
    scope: CoroutineScope,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Dimens.spacingMd,
                top = Dimens.spacingMd,
                end = Dimens.spacingSm,
                bottom = Dimens.spacingSm
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the title take all spare width, which pushes the action button to the
        // end of the row.
        Text(
            text = "联系人",
            modifier = Modifier.weight(1f),
            color = palette.primaryText,
            fontSize = TextSizes.headline,
            fontWeight = FontWeight.SemiBold
        )
        IconButton(onClick = onAction) {
            HeaderActionIcon(palette)
        }
    }
    // The Box stacks the index column on top of the list rather than beside it, so the list keeps
    // its full width.
    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState
        ) {
            // Nothing else is added to this LazyColumn, so item n is rows[n] and item rows.size is
            // the footer.
            contactListItems(
                rows = items,
                palette = palette,
                sections = groups,
                showFriendTag = showFriendTag,
                onContactClick = onContactClick,
                onChannelClick = onChannelClick
            )
        }
        // With no titles, the index column is not drawn at all.
        if (sectionTitles.isNotEmpty()) {
            // 右侧字母索引，点击跳转到对应分组
            Column(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = Dimens.spacingXs),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                for (title in sectionTitles) {
                    Text(
                        text = title,
                        modifier = Modifier
                            .clickable {
                                // A title missing from selections does nothing. The value is a
                                // LazyColumn item index, so selections["B"] = 5 scrolls until
                                // rows[5] is at the top. scrollToItem suspends, so it runs in a
                                // coroutine on scope, and that scope must still be active when the
                                // letter is tapped.
                                selections[title]?.let { position ->
                                    scope.launch { listState.scrollToItem(position) }
                                }
                            }
                            .padding(horizontal = Dimens.spacingXs, vertical = Dimens.spacingXxs),
                        color = palette.secondaryText,
                        fontSize = TextSizes.caption
                    )
                }
            }
        }
    }
}
