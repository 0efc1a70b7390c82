package com.cyrovio.uikit.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.channel.MenuItem2
import app.theme.AppTheme
import app.theme.ThemeColors
import tokens.Dimens
import tokens.TextSizes

// The rows of the contacts list as ContactItemContent names them: the header entries (new friends,
// saved groups), a letter section's title, a friend, and the count under the list.

/** The header entries block of the contacts list. */
typealias ContactsAction = HeaderEntry

/** A letter section's title row. */
internal typealias ChatHelpPanelEntity = SectionLetter

/** The title a letter section shows: its letter. */
internal val SectionLetter.title: String
    get() = letter

/** A friend's row. */
typealias ChannelItem = FriendChannel

/** The "N 位联系人" count under the list. */
typealias ContactCountItem = FooterItem

/** A header entry (icon, title), with a red dot when [showTag] (new friend requests waiting). */
@Composable
fun MenuItemRow(item: MenuItem2, showTag: Boolean, onClick: () -> Unit) {
    val colors = AppTheme.colors
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = Dimens.spacingMd, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.iconRes != 0) {
            Image(painterResource(item.iconRes), null, Modifier.size(40.dp))
            Spacer(Modifier.width(12.dp))
        }
        Text(item.title ?: "", Modifier.weight(1f), color = colors.primaryText, fontSize = TextSizes.body)
        if (showTag) {
            Box(Modifier.size(8.dp).background(colors.error, CircleShape))
        }
    }
}

/** The space under the last row, so it is not hidden behind the tab bar's edge. */
@Composable
fun ContactListFooter() {
    Spacer(Modifier.fillMaxWidth().height(Dimens.spacingLg))
}

/** The contacts header's action icon: add a friend. */
@Composable
fun HeaderActionIcon(palette: ThemeColors) {
    Icon(Icons.Filled.Add, contentDescription = "添加朋友", tint = palette.primaryText)
}
