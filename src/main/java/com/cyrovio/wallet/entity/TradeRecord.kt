package com.cyrovio.wallet.entity

/**
 * Trade record entity
 */
data class TradeRecord(
    val id: String = "",
    val userId: String = "",
    val currencyId: String = "",
    val tradeTypeId: String = "",
    val tradeTypeName: String = "",
    val flowType: String = "",
    val amount: Double = 0.0,
    val balance: Double = 0.0,
    val creationTime: String = "",
    val extendedProperties: TradeExtendedProperties? = null
)
