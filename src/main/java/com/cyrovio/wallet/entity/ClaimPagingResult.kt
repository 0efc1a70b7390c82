package com.cyrovio.wallet.entity

/**
 * 红包领取分页结果
 */
data class ClaimPagingResult(
    val totalCount: Int = 0,
    val items: List<RedPacketClaimInfo> = emptyList()
)
