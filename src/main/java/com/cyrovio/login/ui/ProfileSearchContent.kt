/*
 * Lays out two screens' bodies from caller-owned data and callbacks. ProfileContent stacks a
 * scrollable header (avatar view, name with an icon, optional subtitle) above a rounded card of
 * menu rows, and sends every tap out through its callbacks. SearchContent draws a search bar that
 * writes each keystroke into queryState, then a lazy result list driven by listState whose rows
 * come from searchResultItems. The caller holds the query, the results and the list position, and
 * nothing here filters or loads results.
 */
package com.cyrovio.login.ui

// ProfileContent and SearchContent, first declared in LoginContent.kt beside the login form: they
// belong to the me and search screens and need their classes (ProfileInfo, MenuRow, MenuItem,
// searchResultItems), so they wait here while the login form builds.

import android.content.Context
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.cyrovio.droid.R
import com.cyrovio.uikit.fragment.MenuRow
import com.cyrovio.uikit.fragment.ProfileInfo

import dimens.AvatarSizes
import dimens.Corners
import dimens.DividerSizes
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import glyphs.Glyphs
import icons.AppIcons
import menu.MenuItem
import symbols.Symbols
import app.theme.ThemeColors

@Composable
fun ProfileContent(
    colors: ThemeColors,
    profile: ProfileInfo,
    menuItems: List<MenuItem>,
    avatarFactory: (Context) -> View,
    onHeaderClick: () -> Unit,
    onSubtitleClick: () -> Unit,
    onQrCodeClick: () -> Unit,
    onItemClick: (MenuItem) -> Unit
) {
    // The scroll state is remembered, so the scroll offset survives recompositions; a long menu
    // list scrolls together with the header instead of being cut off.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // 头像、名称与二维码
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onHeaderClick)
                .padding(top = Spacing.md, bottom = Spacing.md),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Compose calls avatarFactory with the context to build the avatar view, and sizes it
            // to AvatarSizes.large.
            AndroidView(factory = avatarFactory, modifier = Modifier.size(AvatarSizes.large))

            Spacer(modifier = Modifier.height(Spacing.sm))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = profile.name,
                    color = colors.textPrimary,
                    fontSize = FontSizes.title,
                    fontWeight = FontWeight.Bold
                )
                Spacer(modifier = Modifier.width(Spacing.xs))
                // The icon has its own clickable inside the clickable header, so a tap on it goes
                // to onQrCodeClick rather than onHeaderClick.
                Icon(
                    imageVector = androidx.camera.core.impl.utils.executor.j_2.D(),
                    contentDescription = "\u4e8c\u7ef4\u7801",
                    modifier = Modifier
                        .size(IconSizes.qrCode)
                        .clickable(onClick = onQrCodeClick),
                    tint = colors.icon
                )
            }
            // An empty subtitle drops both the text and its spacer, so the header leaves no gap
            // below the name.
            if (profile.subtitle.isNotEmpty()) {
                Spacer(modifier = Modifier.height(Spacing.tiny))
                Text(
                    text = profile.subtitle,
                    modifier = Modifier.clickable(onClick = onSubtitleClick),
                    color = colors.textSecondary,
                    fontSize = FontSizes.body
                )
            }
        }

        Spacer(modifier = Modifier.height(Spacing.xs))

        // 菜单列表
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Spacing.lg)
                .clip(RoundedCornerShape(Corners.medium))
                .background(colors.card)
        ) {
            // A row's tap passes its own MenuItem to onItemClick, so one callback serves every
            // row. An empty list leaves an empty card.
            menuItems.forEachIndexed { index, item ->
                MenuRow(item = item, onClick = { onItemClick(item) })
                // Dividers go only between rows. With three items, one follows index 0 and one
                // follows index 1, and none follows the last.
                if (index < menuItems.lastIndex) {
                    // The divider starts Spacing.lg + IconSizes.menuItem + Spacing.sm in from the
                    // card's start edge instead of spanning the full width.
                    HorizontalDivider(
                        modifier = Modifier.padding(start = Spacing.lg + IconSizes.menuItem + Spacing.sm),
                        thickness = DividerSizes.thickness,
                        color = colors.divider
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(Spacing.section))
    }
}

/**
 * The bar Row and the LazyColumn are emitted side by side with no wrapper of their own, so the
 * caller's parent layout decides how they stack. results is read as the list's items, so changes
 * to it recompose the list.
 */
@Composable
fun SearchContent(
    colors: ThemeColors,
    listState: LazyListState,
    activity: androidx.activity.r_2,
    context: Context,
    queryState: MutableState<String>,
    focusRequester: FocusRequester,
    results: SnapshotStateList<Any>,
    onCancel: () -> Unit
) {
    // 搜索栏
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.lg, vertical = Spacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the input pill all the width the cancel label leaves, at a fixed 36.dp
        // height.
        Row(
            modifier = Modifier
                .weight(1f)
                .height(36.dp)
                .clip(RoundedCornerShape(Corners.large))
                .background(colors.inputBackground)
                .padding(horizontal = Spacing.sm),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Symbols.Search,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = colors.icon
            )
            Spacer(modifier = Modifier.width(Spacing.xs))
            // The field reads and writes queryState directly, so the caller sees every edit at
            // once. focusRequester lets the caller move focus into it.
            BasicTextField(
                value = queryState.value,
                onValueChange = { queryState.value = it },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester),
                textStyle = TextStyle(color = colors.textPrimary, fontSize = FontSizes.body),
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                singleLine = true,
                cursorBrush = SolidColor(colors.primary)
            ) { inner ->
                Box(contentAlignment = Alignment.CenterStart) {
                    // inner() draws the editable text; the Box centres it vertically at the start
                    // of the pill.
                    inner()
                }
            }
        }
        // clickable comes before padding in the chain, so the padded area around the label also
        // counts as part of the tap target for onCancel.
        Text(
            text = "\u53d6\u6d88",
            modifier = Modifier
                .clickable { onCancel() }
                .padding(start = Spacing.sm, top = Spacing.xs, bottom = Spacing.xs),
            color = colors.textPrimary,
            fontSize = FontSizes.body
        )
    }

    // 搜索结果
    LazyColumn(modifier = Modifier.fillMaxSize(), state = listState) {
        // Each entry of results becomes a row chosen by its runtime type. activity and context are
        // handed on for opening chats.
        searchResultItems(results, activity, context)
    }
}
