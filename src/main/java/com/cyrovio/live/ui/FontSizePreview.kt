/*
 * Returns composable content that previews a font size: two sample labels drawn at fontSize sit at
 * the top, a weighted spacer pushes a slider block to the bottom, and the slider writes its
 * position into sizeState. The code here does not turn that position into fontSize; the preview
 * changes when the caller passes a new value.
 */
package com.cyrovio.live.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cyrovio.uikit.setting.SettingLabel
import app.theme.ThemeColors
import theme.Dimens
import theme.TextSizes

/**
 * Content showing two sample messages at [fontSize] at the top and,
 * pinned to the bottom, a slider bound to [sizeState] with five steps (0..4).
 */
internal fun fontSizePreview(
    fontSize: Float,
    colors: ThemeColors,
    sizeState: MutableFloatState,
): @Composable () -> Unit = {
    Column(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxWidth().padding(Dimens.contentPadding)) {
            SettingLabel("你好呀,这是接收到的一条消息", false, fontSize)
            Spacer(Modifier.height(Dimens.itemSpacing))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
                SettingLabel("拖动下方滑块调整字体大小", true, fontSize)
            }
        }
        // Weight 1 fills the leftover height, which pins the slider block to the bottom.
        Spacer(Modifier.weight(1f))
        Column(
            Modifier.fillMaxWidth()
                .padding(horizontal = Dimens.contentPadding, vertical = Dimens.sectionPadding)
        ) {
            // SpaceBetween puts the small A at the left and the large A at the right, matching the
            // slider's low and high ends.
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text("A", color = colors.textPrimary, fontSize = TextSizes.small)
                Text("A", color = colors.textPrimary, fontSize = TextSizes.large)
            }
            // Three steps split 0..4 into five stops (0, 1, 2, 3, 4); the remembered lambda keeps
            // the same instance across recompositions and writes each new position into sizeState.
            Slider(
                value = sizeState.floatValue,
                onValueChange = remember { { value: Float -> sizeState.floatValue = value } },
                valueRange = 0f..4f,
                steps = 3,
                colors = SliderDefaults.colors(
                    thumbColor = colors.accent,
                    activeTrackColor = colors.accent,
                    inactiveTrackColor = colors.trackInactive,
                ),
            )
        }
    }
}
