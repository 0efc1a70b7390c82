package com.cyrovio.uikit.setting

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import design.AppColors
import app.theme.ThemeColors

    /**
 * 文本操作按钮内容。根据 variant 显示不同文本。
 *
 * @param variant 0=保存, 1=完成, 2=保存, else=确定
 * @param theme 主题配色
 */
internal val ActionButtonContent: @Composable RowScope.(Int, ThemeColors) -> Unit = { variant, theme ->
    val label = when (variant) {
        // Variants 0 and 2 share the same label; any other value, including negatives, falls back
        // to the confirm text.
        0 -> "保存" // save
        1 -> "完成" // done
        2 -> "保存" // save
        else -> "确定" // ok
    }
    Text(
        text = label,
        color = theme.primaryText,
        fontSize = AppColors.bodyTextSize,
    )
}
