/*
 * Composable content chosen by kind, with both constructor values typed Any and cast when invoked.
 * Kind 0 treats them as a RedPacketInfo and a claim list and shows the summary. Any other kind
 * treats them as two MutableState<Int> and shows a two-option packet-type selector. If the values
 * do not match the kind, the cast throws a ClassCastException. The generic element types are not
 * checked at runtime, only the outer types.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo
import dimens.SheetBottomSpacing

/**
 * kind 0 → renders RedPacketSummary(primary=RedPacketInfo, secondary=SnapshotStateList<RedPacketClaimInfo>)
 * kind 1 → renders mode selector (typeRandom=primary MutableState<Int>, packetMode=secondary MutableState<Int>)
 */
internal class RedPacketSheetContent(
    private val primary: Any,
    private val secondary: Any,
    private val kind: Int
) {
    @Composable
    operator fun invoke() {
        // Every value other than 0 takes the selector branch, not only 1.
        when (kind) {
            0 -> {
                RedPacketSummary(primary as RedPacketInfo, secondary as SnapshotStateList<RedPacketClaimInfo>)
            }
            else -> {
                val typeRandom = primary as MutableState<Int>
                val packetMode = secondary as MutableState<Int>
                // The random option sets typeRandom to 1 and packetMode to 0, and the fixed option
                // sets the reverse, so after any click the two values are opposite.
                MmStyledRadioButton(
                    text = "拼手气红包",
                    subtitle = "金额随机",
                    selected = typeRandom.value == 1,
                    onClick = { typeRandom.value = 1; packetMode.value = 0 }
                )
                MmStyledRadioButton(
                    text = "普通红包",
                    subtitle = "每个金额相同",
                    selected = typeRandom.value == 0,
                    onClick = { typeRandom.value = 0; packetMode.value = 1 }
                )
                Spacer(modifier = Modifier.height(SheetBottomSpacing))
            }
        }
    }
}
