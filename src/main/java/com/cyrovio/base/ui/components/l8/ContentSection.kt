package com.cyrovio.base.ui.components.l8

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import dimens.FontSizes

/**
 * The label of the confirm button of a group member dialog, as a composable lambda the button
 * calls with its row scope, composer and flags. Kind 2 is the confirm of removing a member from
 * the group (red, "移除"); kind 4 the confirm of the member action run through the group
 * management presenter ("确定", accent).
 */
class ContentSection(private val colors: ThemeColors, private val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Nothing to redraw when the flags say unchanged and the composer may skip.
        if (((changed as Int) and 0x11) == 0x10 && c.skipping) {
            c.skipToGroupEnd()
            return Unit
        }
        renderIn(c) {
            if (kind == 2) {
                Text("\u79fb\u9664", color = colors.error, fontSize = FontSizes.button)
            } else {
                Text("\u786e\u5b9a", color = colors.accent, fontSize = FontSizes.button)
            }
        }
        return Unit
    }
}
