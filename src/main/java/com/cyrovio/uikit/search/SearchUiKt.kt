/*
 * Reusable Compose pieces and screens for finding and adding contacts, all styled from the colors
 * returned by appColors() and the shared dimension tokens. The mail list screen keeps a query in
 * state, filters the contacts by name or phone, and passes loading, the full list, the filtered
 * list and both callbacks to SearchResultsContent. Each contact row picks an avatar view or a
 * letter badge, then a trailing label or button, depending on whether the contact has a uid and
 * whether is_friend is 1. The search user screen creates its query, result and flag states, starts
 * the search once on entry, and gives those same state holders to SearchUserContent.
 */
package com.cyrovio.uikit.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.ui.components.l8.PageScaffold
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.uikit.chat.search.image.SearchResultsContent
import androidx.compose.runtime.d1_2
import com.cyrovio.droid.R
import com.cyrovio.uikit.chat.search.image.AvatarViewFactory
import com.cyrovio.uikit.enity.MailListEntity
import dimens.AvatarSizes
import dimens.Corners
import dimens.DividerSizes
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import icons.addedIcon
import theme.appColors

@Composable
fun ActionButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val colors = appColors()
    // Clip comes before background and clickable so the fill and the press feedback both stay
    // inside the rounded shape, and padding comes after clickable so the padded area is also
    // tappable.
    val shape = RoundedCornerShape(Corners.large)
    Box(
        modifier =
            Modifier
                .clip(shape)
                .background(if (enabled) colors.primary else colors.background)
                .clickable(onClick = onClick)
                .padding(horizontal = Spacing.xl, vertical = Spacing.sm),
        contentAlignment = Alignment.Center,
    ) {
        // The text color follows the same enabled flag as the fill: onPrimary on the primary fill,
        // or textSecondary on the plain background.
        Text(
            text = text,
            color = if (enabled) colors.onPrimary else colors.textSecondary,
            fontSize = FontSizes.medium,
            fontWeight = FontWeight.Medium,
        )
    }
}

@Composable
fun Divider() {
    // The start inset of Spacing.xl matches the horizontal padding of the rows in this file, so
    // the line begins where their content begins.
    HorizontalDivider(
        modifier = Modifier.padding(start = Spacing.xl),
        thickness = DividerSizes.thin,
        color = appColors().divider,
    )
}

@Composable
fun IconTextButton(
    text: String,
    icon: ImageVector,
    onClick: () -> Unit,
) {
    val colors = appColors()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = Spacing.xl, vertical = Spacing.xl),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(IconSizes.medium), tint = colors.primary)
        Spacer(Modifier.size(Spacing.lg))
        // weight(1f) takes all leftover width, which pushes the trailing icon to the row's end
        // edge.
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = colors.textPrimary,
            fontSize = FontSizes.large,
        )
        Icon(
            com.bumptech.glide.e_2.v(),
            null,
            Modifier.size(IconSizes.medium),
            tint = colors.textTertiary,
        )
    }
}

@Composable
fun AddFriendScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = appColors()
    // remember reads the current user once for this composition, and a null short_no becomes an
    // empty string before it reaches AddFriendContent.
    val shortNo = remember { AppConfig.currentUser().short_no ?: "" }
    PageScaffold("添加好友", onBack, backgroundColor = colors.background) {
        AddFriendContent(colors, shortNo, context)
    }
}

@Composable
fun MailListScreen(
    loading: Boolean,
    contacts: List<MailListEntity>,
    onAdd: (MailListEntity) -> Unit,
    onInvite: (MailListEntity) -> Unit,
    onBack: () -> Unit,
) {
    val colors = appColors()
    // The query sits in a remembered state, so it survives recomposition and is handed on together
    // with the filtered list.
    val query = remember { mutableStateOf("") }
    // Matches the query against name or phone, ignoring case; a blank query keeps every contact
    val filtered =
        remember(query.value, contacts) {
            if (query.value.isBlank()) {
                contacts
            } else {
                contacts.filter {
                    it.name?.contains(query.value, ignoreCase = true) == true ||
                        it.phone?.contains(query.value, ignoreCase = true) == true
                }
            }
        }
    PageScaffold(stringResource(R.string.maillist), onBack, backgroundColor = colors.background) {
        @Suppress("UNCHECKED_CAST")
        Slot(SearchResultsContent(loading, contacts, filtered, onAdd as (Any?) -> Unit, onInvite as (Any?) -> Unit, query as d1_2, colors))
    }
}

@Composable
fun MailListItem(
    entity: MailListEntity,
    onAdd: () -> Unit,
    onInvite: () -> Unit,
) {
    val colors = appColors()
    // A contact counts as registered only when uid is neither null nor empty, and this flag
    // chooses both the avatar and the trailing button.
    val registered = !entity.uid.isNullOrEmpty()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .background(colors.surface)
                .padding(horizontal = Spacing.xl, vertical = Spacing.md),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (registered) {
            // factory builds the view once, while update runs on each recomposition and binds the
            // current entity, so a reused view always shows the right contact.
            AndroidView(
                factory = AvatarViewFactory(17),
                modifier = Modifier.size(AvatarSizes.medium),
                update = { AvatarBinder(entity, 0).invoke(it) },
            )
        } else {
            // Contacts without an account show the first letter of their name instead of an avatar
            Box(
                modifier =
                    Modifier
                        .size(AvatarSizes.medium)
                        .clip(CircleShape)
                        .background(colors.avatarBackground),
                contentAlignment = Alignment.Center,
            ) {
                val name = entity.name
                // A null name shows "#"; an empty name gives take(1) an empty string, so the badge
                // is blank.
                Text(
                    text = if (name != null) name.take(1) else "#",
                    color = colors.primary,
                    fontSize = FontSizes.large,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
        Spacer(Modifier.size(Spacing.lg))
        Column(Modifier.weight(1f)) {
            // The title falls back from name to phone to an empty string. When name is null, the
            // phone appears both here and in the subtitle below.
            Text(
                text = entity.name ?: entity.phone ?: "",
                color = colors.textPrimary,
                fontSize = FontSizes.large,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The subtitle and its spacer are added only when a phone is present.
            if (!entity.phone.isNullOrEmpty()) {
                Spacer(Modifier.height(Spacing.xxs))
                Text(
                    text = entity.phone,
                    color = colors.textTertiary,
                    fontSize = FontSizes.small,
                    maxLines = 1,
                )
            }
        }
        // is_friend is checked before registered, so a friend always shows the added label
        // whatever its uid, and only the exact value 1 counts as a friend.
        if (entity.is_friend == 1) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(addedIcon(), null, Modifier.size(16.dp), tint = colors.textTertiary)
                Spacer(Modifier.size(Spacing.xs))
                Text(
                    text = "已添加",
                    color = colors.textTertiary,
                    fontSize = FontSizes.medium,
                )
            }
        } else if (registered) {
            ActionButton("添加", true, onAdd)
        } else {
            // Unregistered contacts get the invite button drawn with enabled = false colors, while
            // onInvite is still wired as its click handler.
            ActionButton("邀请", false, onInvite)
        }
    }
}

@Composable
fun SearchUserScreen(
    keyword: String?,
    onBack: () -> Unit,
) {
    val context = LocalContext.current
    val colors = appColors()
    val query = remember { mutableStateOf(keyword ?: "") }
    // result holds any value and stays null until a search stores something in it.
    val result = remember { mutableStateOf<Any?>(null) }
    val hasSearched = remember { mutableStateOf(false) }
    val isSearching = remember { mutableStateOf(false) }
    val focusRequester = remember { FocusRequester() }
    // Keying on Unit runs the effect only once per entry into the screen, so a later change to
    // keyword does not start it again. It gets the same state objects that SearchUserContent
    // reads.
    LaunchedEffect(Unit) {
        startSearchUser(focusRequester, keyword, query, result, isSearching, hasSearched)
    }
    PageScaffold("搜索用户", onBack, backgroundColor = colors.background) {
        SearchUserContent(colors, context, focusRequester, query, result, isSearching, hasSearched)
    }
}
