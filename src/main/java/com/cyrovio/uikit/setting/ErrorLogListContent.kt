/*
 * Renders the error log list. An empty list shows a centered placeholder. Otherwise a lazy column
 * shows one two-line block per entry: a header with the time and level, which reports taps through
 * the callback, and the content text below it.
 */
package com.cyrovio.uikit.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import design.AppColors
import design.Dimens
import app.theme.ThemeColors

/**
 * 错误日志列表内容区。
 *
 * @param logs 日志列表
 * @param onItemClick 点击日志项回调
 * @param theme 主题配色
 */
internal val ErrorLogListContent: @Composable (List<ErrorLogEntity>, (ErrorLogEntity) -> Unit, ThemeColors) -> Unit = { logs, onItemClick, theme ->
    if (logs.isEmpty()) {
        // The box fills the whole area, so the placeholder text sits in its center rather than in
        // the top corner.
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = "暂无日志",
                color = theme.secondaryText,
                fontSize = AppColors.bodyTextSize,
            )
        }
    } else {
        LazyColumn(
            modifier = Modifier.Companion.fillMaxSize(),
        ) {
            items(logs) { log ->
                Column {
                    // Only this header line is clickable, so taps on the content text below it
                    // never call onItemClick.
                    Text(
                        text = "${log.time}  [${log.level}]",
                        color = theme.primaryText,
                        modifier = Modifier.Companion.fillMaxWidth().clickable {
                            onItemClick(log)
                        }
                        .padding(Dimens.topSpacing),
                    )
                    // Vertical padding is zero, so the content sits directly under the header and
                    // keeps the same horizontal inset.
                    Text(
                        text = log.content,
                        color = theme.secondaryText,
                        modifier = Modifier.Companion.padding(horizontal = Dimens.topSpacing, vertical = 0.dp),
                    )
                }
            }
        }
    }
}
