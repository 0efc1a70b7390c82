/*
 * Renders one search result row for a lazy list, followed by a divider. invoke reads the element
 * at index as a GlobalMessage and passes it, together with the constructor values, to
 * MemberSearchItem. Clicking the row sends that same message to onItemClick.
 */
package com.cyrovio.uikit.chat.search.member

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cyrovio.base.entity.GlobalMessage
import dimen.AppElevation
import dimen.AppSpacing
import dimen.Dimens
import app.theme.ThemeColors

/**
 * 消息搜索模块的 Compose UI 组件。
 */
class IndexedItemContent(
    private val items: List<Any?>,
    private val fromUid: String,
    private val name: String,
    private val avatarKey: String,
    private val onItemClick: (GlobalMessage) -> Unit,
    private val colors: ThemeColors,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The cast throws if the element at index is not a GlobalMessage, and index must lie
        // inside items.
        val msg = items[index] as GlobalMessage
        MemberSearchItem(
            message = msg,
            localUid = fromUid,
            localChannelId = name,
            localChannelType = avatarKey,
            onClick = { onItemClick(msg) }
        )
        // The divider starts after two avatar sizes plus a spacing, so its left part is left
        // blank.
        HorizontalDivider(
            modifier = Modifier.padding(
                start = Dimens.avatarSizeMedium + AppSpacing.radiusMd + Dimens.avatarSizeSmall
            ),
            thickness = AppElevation.dividerThickness,
            color = colors.divider
        )
    }
}
