package com.cyrovio.base.ui.components.l8

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** One line of a bet check list (核对单): the position bet on and the amount staked on it. */
class BetSummary(val position: String, val amount: String)

/** The check list's lines, in compiled form (WalletUiLambda 0 calls them with its composer). */
object BetSummaryUi {
    fun betSummaryRow(summary: BetSummary, composer: Composer, changed: Int) = renderIn(composer) {
        Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(summary.position, Modifier.weight(1f), fontSize = 12.sp)
            Text(summary.amount, fontSize = 12.sp)
        }
    }
}
