/*
 * Adds one lazy-list item per claim record, and every row is drawn by ClaimItem using the current
 * red packet's currency id.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo

/** 领取记录列表，金额按当前红包的币种显示 */
internal fun LazyListScope.claimItems(claims: List<RedPacketClaimInfo>, current: RedPacketInfo) {
    items(claims) { claim ->
        ClaimItem(claim, current.currencyId)
    }
}
