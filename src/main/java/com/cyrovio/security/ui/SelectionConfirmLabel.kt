package com.cyrovio.security.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The label of the security page's action button (PasswordPageContent mode 2, kind 0): "确定",
 * with the number picked in [items] once any is, coloured by [enabled] like the chat forward
 * dialog's confirm label.
 */
class SelectionConfirmLabel(
    private val items: SnapshotStateList<Any>,
    private val enabled: Boolean,
    private val colors: ThemeColors,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val text = if (items.isEmpty()) "确定" else "确定(${items.size})"
        renderIn(composer) {
            Text(text, color = if (enabled) colors.textPrimary else colors.textTertiary)
        }
    }
}
