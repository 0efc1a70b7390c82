package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import com.cyrovio.uikit.setting.ActionButtonContent as actionButtonLabel

/**
 * The settings text button's label ("保存", "完成", "确定" by [variant]) run as a button's RowScope
 * content (scope, composer, changed); it hands on to the label lambda of uikit.setting.
 */
class ActionButtonContent(val colors: ThemeColors, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (actionButtonLabel as (Any?, Int, ThemeColors, Composer, Int) -> Unit)(scope, variant, colors, composer as Composer, 0)
        return Unit
    }
}
