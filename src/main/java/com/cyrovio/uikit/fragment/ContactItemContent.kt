/*
 * Draws one row of the contact list, chosen by the runtime type of rows[index]: a block of menu
 * entries, a section title, a friend row, or a contact count line. It gets the whole rows list
 * rather than a single row, so a friend row can look at its neighbour before drawing a divider.
 */
package com.cyrovio.uikit.fragment

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.cyrovio.imsdk.entity.WKChannel
import app.channel.MenuItem2
import app.theme.ThemeColors
import tokens.Dimens
import tokens.TextSizes

@Composable
fun LazyItemScope.ContactItemContent(
    index: Int,
    rows: List<ConversationAction>,
    palette: ThemeColors,
    contacts: List<MenuItem2>,
    showFriendTag: Boolean,
    onContactClick: (MenuItem2) -> Unit,
    onChannelClick: (WKChannel) -> Unit,
) {
    // rows[index] must be in range. contactListItems ensures this by asking for exactly rows.size
    // items.
    when (val row = rows[index]) {
        is ContactsAction -> {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Every menu entry is drawn inside this one lazy item, so the whole block scrolls
                // as a single unit.
                contacts.forEachIndexed { i, item ->
                    // 只有好友类型的入口才显示标记
                    // Mended: a header entry is told by its key ("friend" for new friends, as MenuCallbacks
                    // registers it); its type is an Int.
                    val showTag = showFriendTag && item.key == "friend"
                    MenuItemRow(
                        item = item,
                        showTag = showTag,
                        onClick = { onContactClick(item) }
                    )
                    // Dividers go only between entries. With three contacts, lastIndex is 2, so
                    // dividers follow entries 0 and 1 and none follows the last.
                    if (i < contacts.lastIndex) {
                        SectionDivider()
                    }
                }
            }
        }

        is ChatHelpPanelEntity -> {
            Text(
                text = row.title,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Dimens.spacingMd,
                        top = Dimens.spacingMd,
                        bottom = Dimens.spacingXs
                    ),
                color = palette.sectionText,
                fontSize = TextSizes.body
            )
        }

        is ChannelItem -> {
            Column(modifier = Modifier.fillMaxWidth()) {
                FriendRow(
                    channel = row.channel,
                    onClick = { onChannelClick(row.channel) }
                )
                // A divider is drawn only when the next row is also a friend row, so the last
                // friend before a section title or the count line has none. getOrNull returns null
                // past the end, which also skips the divider on the final row.
                if (rows.getOrNull(index + 1) is ChannelItem) {
                    SectionDivider()
                }
            }
        }

        is ContactCountItem -> {
            // row.count is shown as given and is not worked out from rows here.
            Text(
                text = "共 ${row.count} 位联系人",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = Dimens.spacingLg),
                color = palette.secondaryText,
                fontSize = TextSizes.body,
                textAlign = TextAlign.Center
            )
        }
    }
}
