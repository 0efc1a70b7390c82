package com.cyrovio.wallet.entity

/**
 * 领取红包响应
 *
 * [result] is the claim made for the current user (its amount is what the open page shows).
 */
data class ClaimRedPacketResponse(
    val result: RedPacketClaimInfo? = null,
    val success: Boolean = false,
    val error: ErrorInfo? = null,
    val message: String? = null
)
