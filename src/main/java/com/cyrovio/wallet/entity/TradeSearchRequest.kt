package com.cyrovio.wallet.entity

/**
 * Trade search request entity
 */
data class TradeSearchRequest(
    val tradeTypeId: String = "Transfer",
    val pageIndex: Int = 1,
    val pageSize: Int = 20,
    val currencyId: String? = null,
    val status: String? = null,
    val startTime: Long? = null,
    val endTime: Long? = null
)
