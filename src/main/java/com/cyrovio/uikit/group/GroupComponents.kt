/*
 * Each @JvmStatic entry takes untyped arguments from callers in compiled form. It turns them into
 * typed values and draws the typed composable inside the caller's composer through renderIn. A
 * null title or value becomes "", and asHandler or asAction turns a raw callback into a Kotlin
 * function. Only the typed SwitchRow and TextRow carry layout, and ArrowRow and Divider are built
 * from TextRow and a plain divider.
 */
@file:Suppress("FunctionName", "UNUSED_PARAMETER")

package com.cyrovio.uikit.group

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.ui.components.l8.asAction
import com.cyrovio.base.ui.components.l8.asHandler
import com.cyrovio.base.ui.components.l8.renderIn

/**
 * The rows of the group detail screen: switch rows (mute, pin, save, show nicknames), text rows
 * that show a value and open its editor (name, notice), an arrow row (QR code) and the line between
 * rows. Callers are in compiled form: (..., composer, changed).
 */
object GroupComponents {

    /**
     * A checked value that isn't a Boolean counts as off. asHandler gives the (Boolean) -> Unit
     * callback that the switch calls with its new state.
     */
    @JvmStatic
    fun SwitchRow(title: Any?, checked: Any?, onCheckedChange: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { SwitchRow(title?.toString() ?: "", checked as? Boolean ?: false, asHandler(onCheckedChange)) }

    @Composable
    fun SwitchRow(title: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Row(Modifier.fillMaxWidth().padding(16.dp, 6.dp), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) lets the title fill the room left after the switch, which keeps the
            // switch at the right edge.
            Text(title, Modifier.weight(1f), fontSize = 15.sp)
            Switch(checked, onCheckedChange)
        }
    }

    @JvmStatic
    fun TextRow(title: Any?, value: Any?, onClick: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { TextRow(title?.toString() ?: "", value?.toString() ?: "", asAction(onClick)) }

    @Composable
    fun TextRow(title: String, value: String, onClick: () -> Unit) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(title, Modifier.weight(1f), fontSize = 15.sp)
            // The value is capped at 200dp and one ellipsized line, so a long name or notice can't
            // push the arrow off the row.
            Text(value, Modifier.widthIn(max = 200.dp), color = Color(0xFF999999), fontSize = 14.sp,
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            Text(" \u203a", color = Color(0xFF999999), fontSize = 18.sp)
        }
    }

    /**
     * An arrow row is a TextRow with an empty value, so it shares the same padding, click area and
     * arrow.
     */
    @JvmStatic
    fun ArrowRow(title: Any?, onClick: Any?, composer: Any?, changed: Any?) =
        renderIn(composer) { TextRow(title?.toString() ?: "", "", asAction(onClick)) }

    /**
     * The 16dp start inset lines the 0.5dp divider up with the rows' titles.
     */
    @JvmStatic
    fun Divider(composer: Any?, changed: Any?) =
        renderIn(composer) { HorizontalDivider(Modifier.padding(start = 16.dp), 0.5.dp, Color(0xFFEEEEEE)) }
}
