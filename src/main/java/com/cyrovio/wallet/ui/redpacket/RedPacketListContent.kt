package com.cyrovio.wallet.ui.redpacket

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo

/** The red packet detail list (summary, then one row per claim) as the shared screen content builds it. */
@Suppress("UNCHECKED_CAST")
internal class RedPacketListContent(records: SnapshotStateList<*>, info: RedPacketInfo) :
    (LazyListScope) -> Unit by RedPacketLazyListBuilder(records as SnapshotStateList<RedPacketClaimInfo>, info)
