package com.cyrovio.security.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import com.cyrovio.base.ui.components.l8.renderIn

/** The lock screen settings' rows in compiled form (the caller's composer). */
object LockScreenComponents {
    /** A row with [title], [value] (none when empty) and an arrow, opening [onClick]: [drawLabelRow]. */
    @JvmStatic
    fun SettingItem(title: String, value: String, onClick: () -> Unit, composer: Composer, changed: Int) =
        renderIn(composer) { drawLabelRow(title, value, onClick) }

    /** The line between rows: [SettingDivider]. */
    @JvmStatic
    fun SettingDivider(color: Color, composer: Composer, changed: Int) =
        renderIn(composer) { com.cyrovio.security.ui.SettingDivider(color) }
}

/**
 * A click that shows what [state] stands for; [kind] 5: the auto-lock time sheet, 6: the dialog
 * closing the lock screen password.
 */
class StateAction(val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/** The lock screen settings' context actions: kind 1 sets a new lock screen password (SecurityNavAction 1). */
typealias ContextAction = SecurityNavAction
