package com.cyrovio.wallet.entity

/**
 * Trade search result entity
 */
data class TradeSearchResult(
    val totalCount: Int = 0,
    val items: List<TradeRecord> = emptyList()
)
