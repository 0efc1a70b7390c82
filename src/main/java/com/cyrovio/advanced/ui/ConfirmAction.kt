package com.cyrovio.advanced.ui

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.theme.ThemeColors

/**
 * The top-bar confirm button of the contact picker: "确定" or "确定(n)" with n picked, enabled when
 * [enabled]; a tap runs [onConfirm]. Called as a (Composer, Int) lambda.
 */
class ConfirmAction(
    private val selected: SnapshotStateList<String>,
    private val enabled: Boolean,
    private val colors: ThemeColors,
    private val onConfirm: () -> Unit,
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        TextButton(onClick = onConfirm, enabled = enabled) {
            Text(
                if (selected.isEmpty()) "确定" else "确定(${selected.size})",
                color = if (enabled) colors.primary else colors.textHint,
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, 1)
    }
}
