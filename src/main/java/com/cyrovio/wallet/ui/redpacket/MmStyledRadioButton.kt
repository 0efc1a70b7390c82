/*
 * Composable option row for the red packet type pick: a radio button beside a title and a smaller
 * subtitle, in theme colours. The whole row and the radio button call the same onClick, so a tap
 * anywhere on the row selects the option.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.appColors

/** One option of the red packet's type pick: a radio mark, [text] and its [subtitle]; the row picks it. */
@Composable
fun MmStyledRadioButton(text: String, subtitle: String, selected: Boolean, onClick: () -> Unit) {
    val colors = appColors()
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Given onClick as well, so a tap on the circle itself also selects.
        RadioButton(selected = selected, onClick = onClick)
        Column(modifier = Modifier.padding(start = 8.dp)) {
            // Title at 16 sp in the primary colour above a 13 sp subtitle in the secondary colour,
            // both indented 8 dp from the radio mark.
            Text(text, color = colors.textPrimary, fontSize = 16.sp)
            Text(subtitle, color = colors.textSecondary, fontSize = 13.sp)
        }
    }
}
