package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.material3.o7_2
import app.theme.ThemeColors

/**
 * The labels of [SheetContent]'s dialog text buttons, run as a button's RowScope content
 * (scope, composer, changed): [variant] 0 the confirm label in accent, else the cancel label.
 */
class DialogButtonLabel(val colors: ThemeColors, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as androidx.compose.runtime.j_2
        val changed = p3 as Int
        if (changed and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
            return Unit
        }
        when (variant) {
            0 -> o7_2.b("确定", null, colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 6, 0, 131066)
            else -> o7_2.b("取消", null, colors.textHint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131066)
        }
        return Unit
    }
}
