/*
 * Supplies lazy-list content for the blacklist screen, and the constructor overload decides which
 * part is drawn. The (list, context, colors) overload sets kind 0 and emits one AndroidView avatar
 * per entry through AvatarOrResumeLambda kind 0. The (colors, list, context) overload sets kind 1
 * and emits an empty-list tip, a setting item and a divider. Both overloads take the same three
 * types and differ only in order, so swapping arguments silently switches the part drawn.
 */
package com.cyrovio.security.ui

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.uikit.setting.SettingItem
import dimens.SpacingSmall
import dimens.TextSizeNormal
import app.theme.ThemeColors

class BlackListScreenContent : (LazyListScope) -> Unit {
    // 0: 黑名单列表项；其他: 列表头部与底部
    val kind: Int
    val blackList: List<*>
    val context: Context
    val colors: ThemeColors

    constructor(blackList: List<*>, context: Context, colors: ThemeColors) {
        kind = 0
        this.blackList = blackList
        this.context = context
        this.colors = colors
    }

    constructor(colors: ThemeColors, blackList: List<*>, context: Context) {
        kind = 1
        this.colors = colors
        this.blackList = blackList
        this.context = context
    }

    override fun invoke(p1: LazyListScope) {
        when (kind) {
            0 -> {
                p1.items(blackList) { item ->
                    AndroidView(factory = { ctx -> AvatarOrResumeLambda(item, 0)(ctx) as AvatarView })
                }
            }

            else -> {
                p1.item {
                    // The tip item is always added to the list, but it draws nothing when the list
                    // has entries, so that slot stays an empty item.
                    if (blackList.isEmpty()) {
                        Text(
                            text = context.getString(R.string.blacklist_empty_tip),
                            modifier = Modifier.fillMaxWidth().padding(SpacingSmall),
                            color = colors.textSecondary,
                            fontSize = TextSizeNormal,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                p1.item(content = SettingItem.itemContent)
                p1.item {
                    SettingDivider(colors.textSecondary)
                }
            }
        }
    }
}
