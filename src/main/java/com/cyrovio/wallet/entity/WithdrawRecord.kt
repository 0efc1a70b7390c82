package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 提现记录
 */
data class WithdrawRecord(
    @SerializedName("id") val id: String = "",
    @SerializedName("thirdPartyTradeId") val thirdPartyTradeId: String? = null,
    @SerializedName("currency") val currency: CurrencyInfo? = null,
    @SerializedName("tradeProvider") val tradeProvider: TradeProvider? = null,
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("feeAmount") val feeAmount: Double = 0.0,
    @SerializedName("description") val description: String? = null,
    @SerializedName("state") val state: String = "",
    @SerializedName("creationTime") val creationTime: String = "",
    @SerializedName("completionTime") val completionTime: String? = null,
)
