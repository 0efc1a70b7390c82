package com.cyrovio.wallet.ui.redpacket

import androidx.compose.runtime.Composable
import com.cyrovio.wallet.entity.RedPacketClaimInfo
import com.cyrovio.wallet.entity.RedPacketInfo

/** The red packet's head (sender, greeting, claimed count and amount) under the name the list builders call. */
@Composable
fun RedPacketSummary(info: RedPacketInfo, claims: List<RedPacketClaimInfo>) = Summary(info, claims)
