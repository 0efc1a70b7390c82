package com.cyrovio.wallet.entity

/**
 * Trade search response entity
 */
data class TradeSearchResponse(
    val success: Boolean = false,
    val result: TradeSearchResult? = null,
    val error: ErrorInfo? = null,
    val code: String? = null,
    val message: String? = null,
    val unAuthorizedRequest: Boolean = false
)
