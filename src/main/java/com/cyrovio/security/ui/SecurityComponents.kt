@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.security.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.asAction
import com.cyrovio.base.ui.components.l8.asHandler
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The rows of the security settings screen (an arrow row that opens a page, a switch row, the line
 * between rows) and the confirm text of the agreement dialog's button. Callers are in compiled
 * form and hand over their composer and flags.
 */
object SecurityComponents {

    /** Content of the agreement dialog's confirm button. */
    @JvmField
    val buttonContent: @Composable RowScope.() -> Unit = { Text("\u540c\u610f") }

    /** (changed, defaults, composer, title, subtitle, onClick); a null subtitle shows none. */
    @JvmStatic
    fun ArrowRow(changed: Any?, defaults: Any?, composer: Any?, title: Any?, subtitle: Any?, onClick: Any?) =
        renderIn(composer) { ArrowRow(title?.toString() ?: "", subtitle?.toString(), asAction(onClick)) }

    @Composable
    fun ArrowRow(title: String, subtitle: String?, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 15.sp)
                if (subtitle != null) Text(subtitle, color = Color(0xFF999999), fontSize = 12.sp)
            }
            Text("\u203a", color = Color(0xFF999999), fontSize = 18.sp)
        }
    }

    /** (title, checked, onCheckedChange, composer, changed). */
    @JvmStatic
    fun SwitchRow(title: Any?, checked: Any?, onCheckedChange: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { SwitchRow(title?.toString() ?: "", checked as? Boolean ?: false, asHandler(onCheckedChange)) }

    @Composable
    fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), fontSize = 15.sp)
            Switch(checked, onCheckedChange)
        }
    }

    /** (composer, changed). */
    @JvmStatic
    fun Divider(composer: Any?, changed: Any?) =
        renderIn(composer) { HorizontalDivider(Modifier.padding(start = 16.dp), 0.5.dp, Color(0xFFEEEEEE)) }
}
