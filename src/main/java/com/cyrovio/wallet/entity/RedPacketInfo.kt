/*
 * Describes one red envelope: totals, what remains, its state, times and optional claims.
 */
package com.cyrovio.wallet.entity

/**
 * Every parameter has a default, so a no-argument instance is possible.
 */
data class RedPacketInfo(
    val id: String = "",
    val currencyId: String = "",
    val senderId: String = "",
    val totalAmount: Double = 0.0,
    val remainingAmount: Double = 0.0,
    val totalCount: Int = 0,
    val remainingCount: Int = 0,
    val redEnvelopeState: String = "",
    val extendedProperties: ExtendedProperties? = null,
    val expireTime: String? = null,
    val creationTime: String = "",
    val redEnvelopeClaims: List<RedPacketClaimInfo>? = null
)
