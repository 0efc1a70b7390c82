/*
 * Supplies a lazy list's content as a Function1 class: first one summary item built from info and
 * the whole claim list, then one ClaimItem per claim, each given the packet's currencyId.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo

internal class RedPacketLazyListBuilder(
    private val items: SnapshotStateList<RedPacketClaimInfo>,
    private val info: RedPacketInfo
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item { RedPacketSummary(info, items) }
        scope.items(items) { claim -> ClaimItem(claim, info.currencyId) }
    }
}
