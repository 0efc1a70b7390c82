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
    val extendedProperties: TradeExtendedProperties? = null,
    // Read by the trade detail page.
    val status: String = "",
    val fee: Double = 0.0,
    val remarks: String = "",
    val currencyName: String = ""
) {
    /** Signed amount: positive for money in, negative for money out. */
    val displayAmountFloat: Double get() = if (flowType == "In") amount else -amount
    val createTime: String get() = creationTime
    /** The trade type's name (转账, 充值, ...), which the detail page localizes. */
    val transactionType: String get() = tradeTypeName
    /** [balance] is the wallet's balance after this trade. */
    val balanceAfter: Double get() = balance
    val balanceBefore: Double get() = if (flowType == "In") balance - amount else balance + amount
}
