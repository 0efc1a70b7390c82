package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值记录实体
 */
data class RechargeRecord(
    @SerializedName("id") val id: String = "", // 充值记录ID
    @SerializedName("thirdPartyTradeId") val thirdPartyTradeId: String? = null, // 第三方交易ID
    @SerializedName("currency") val currency: CurrencyInfo? = null, // 货币信息
    @SerializedName("tradeProvider") val tradeProvider: TradeProvider? = null, // 交易提供商信息
    @SerializedName("amount") val amount: Double = 0.0, // 金额
    @SerializedName("description") val description: String? = null, // 描述
    @SerializedName("state") val state: String = "", // 状态
    @SerializedName("creationTime") val creationTime: String = "", // 创建时间
    @SerializedName("completionTime") val completionTime: String? = null // 完成时间
)
