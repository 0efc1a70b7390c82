package com.cyrovio.advanced.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.l8.Slot
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The background preview's save button label (the settings label of [variant], "保存" for 0) run as
 * the button's RowScope content (scope, composer, changed); faded while the save is not [enabled].
 */
class ActionButtonContent(val enabled: Boolean, val colors: ThemeColors, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        renderIn(composer) {
            Box(Modifier.alpha(if (enabled) 1f else 0.4f)) {
                Slot(com.cyrovio.base.ui.components.l8.ActionButtonContent(colors, variant), scope)
            }
        }
        return Unit
    }
}
