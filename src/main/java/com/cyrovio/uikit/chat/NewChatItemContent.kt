/*
 * Returns a lazy-list item lambda instead of being composable itself, so onClick and theme are
 * captured when the lambda is made. The item is a full-width clickable row with a circular icon
 * badge and a label, followed by a divider.
 */
package com.cyrovio.uikit.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import dimens.AvatarSizes
import dimens.Dividers
import dimens.FontSizes
import dimens.IconSizes
import dimens.Spacing
import icons.AppIcons
import shapes.AppShapes
import app.theme.ThemeColors

/**
 * 列表中的“创建新的聊天”入口行（下方带分隔线）
 */
fun newChatItemContent(
    onClick: () -> Unit,
    theme: ThemeColors
): @Composable LazyItemScope.() -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = Spacing.large, vertical = Spacing.medium),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // clip comes before background, so the background is painted inside the circle and not as
        // a square.
        Box(
            modifier = Modifier
                .size(AvatarSizes.medium)
                .clip(AppShapes.circle)
                .background(theme.iconBackground),
            contentAlignment = Alignment.Center
        ) {
            // contentDescription is null because the label beside it already names the action.
            Icon(
                imageVector = AppIcons.newChat,
                contentDescription = null,
                modifier = Modifier.size(IconSizes.medium),
                tint = theme.iconTint
            )
        }
        // The space between badge and label uses the same medium spacing as the row's vertical
        // padding.
        Spacer(Modifier.width(Spacing.medium))
        Text(
            text = "创建新的聊天",
            color = theme.textPrimary,
            fontSize = FontSizes.body
        )
    }
    HorizontalDivider(thickness = Dividers.thickness, color = theme.divider)
}
