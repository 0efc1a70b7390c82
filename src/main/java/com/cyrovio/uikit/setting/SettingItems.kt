@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.uikit.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.asAction
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The rows of the about screen's card: a titled row that opens something on click (the update
 * check shows a spinner while [SettingRow]'s checking flag is set) and the thin line between rows.
 * Callers are in compiled form and hand over their composer and flags.
 */
object SettingItems {

    /** (title, checking, onClick, composer, changed, defaults). */
    @JvmStatic
    fun SettingRow(title: Any?, checking: Any?, onClick: Any?, composer: Any?, changed: Any?, defaults: Any?) =
        renderIn(composer) { SettingRow(title?.toString() ?: "", checking as? Boolean ?: false, asAction(onClick)) }

    @Composable
    fun SettingRow(title: String, checking: Boolean, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(enabled = !checking, onClick = onClick).padding(16.dp, 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), fontSize = 15.sp)
            if (checking) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
            } else {
                Text("\u203a", color = Color(0xFF999999), fontSize = 18.sp)
            }
        }
    }

    /** (composer, changed). */
    @JvmStatic
    fun SettingDivider(composer: Any?, changed: Any?) =
        renderIn(composer) { HorizontalDivider(Modifier.padding(start = 16.dp), 0.5.dp, Color(0xFFEEEEEE)) }
}
