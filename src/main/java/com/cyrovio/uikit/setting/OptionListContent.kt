/*
 * Shows the options in a lazy column whose single item holds every option in one column. Each
 * option is shown by its toString text, and tapping it passes that option to the selection
 * callback.
 */
package com.cyrovio.uikit.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import design.AppColors
import design.Dimens
import app.theme.ThemeColors

/**
 * 带顶部间距的选项列表内容区，所有选项放在同一个列表项中。
 *
 * @param theme 主题配色
 * @param options 选项列表
 * @param onSelect 选中选项回调
 */
internal val OptionListContent: @Composable (ThemeColors, List<Any?>, (Any?) -> Unit) -> Unit = { theme, options, onSelect ->
    LazyColumn(
        modifier = Modifier.Companion.fillMaxSize().padding(top = Dimens.topSpacing),
    ) {
        // All options share this one item, so the lazy column composes all of them together rather
        // than only the visible ones.
        item {
            Column {
                options.forEach { option ->
                    Text(
                        text = option.toString(),
                        color = theme.primaryText,
                        fontSize = AppColors.bodyTextSize,
                        modifier = Modifier.Companion.fillMaxWidth().clickable {
                            // The option object itself, not its displayed text, is passed to
                            // onSelect.
                            onSelect(option)
                        }
                        .padding(Dimens.topSpacing),
                    )
                }
            }
        }
    }
}
