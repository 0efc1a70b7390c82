/*
 * Draws two kinds of settings row for callers that pass the composer and changed flags themselves.
 * ModuleRow shows a module's name, an optional description and a checkbox. LabelRow shows a label
 * with a trailing chevron. Each public method wraps its row in a composable lambda, and run
 * invokes that lambda directly in the given composer. The rows therefore draw only while that
 * composer is composing.
 */
package com.cyrovio.uikit.setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.cyrovio.base.entity.AppModule

/** Rows of the settings cards, as compiled screens call them (…, composer, changed). */
object SettingRows {
    /** An app module: its name and description, checked when on; a tap runs [onClick]. */
    @JvmStatic
    fun ModuleRow(module: AppModule, onClick: () -> Unit, composer: Composer?, changed: Int) = run(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The weight gives the text column the width the checkbox leaves, so a long
            // description wraps instead of pushing the checkbox off the row.
            Column(Modifier.weight(1f)) {
                Text(module.name, fontSize = 15.sp)
                // An empty description draws no second line, so that row is one line tall.
                if (module.desc.isNotEmpty()) Text(module.desc, fontSize = 12.sp, color = Color(0xFF999999))
            }
            // The checkbox does not keep its own state. A tap runs the same onClick as the row,
            // and the mark shown follows module.checked on the next recomposition.
            Checkbox(checked = module.checked, onCheckedChange = { onClick() })
        }
    }

    /** A label row that opens something; a tap runs [onClick]. */
    @JvmStatic
    fun LabelRow(label: String, onClick: () -> Unit, composer: Composer?, changed: Int) = run(composer) {
        Row(
            Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(label, Modifier.weight(1f), fontSize = 15.sp)
            Text("›", fontSize = 18.sp, color = Color(0xFFBBBBBB))
        }
    }

    /**
     * Calls the composable lambda as the (Composer, Int) function it is at runtime, inside the
     * caller's composer, always with changed flags 1. A null composer throws NullPointerException
     * from the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun run(composer: Composer?, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit)(composer!!, 1)
    }
}
