/*
 * Describes a currency entry tied to a trade provider, with its fee rate and fee and trade limits.
 * Gson fills each field from the JSON key given in its SerializedName.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * feeRate and isEnabled are non-null, so a missing key leaves 0.0 and false instead of null; every
 * other field except id may be null.
 */
data class TradeProviderCurrency(
    @SerializedName("id")
    val id: Int,
    @SerializedName("tradeProvider")
    val tradeProvider: TradeProvider? = null,
    @SerializedName("currency")
    val currency: CurrencyItem? = null,
    @SerializedName("feeRate")
    val feeRate: Double = 0.0,
    @SerializedName("maxFeeAmount")
    val maxFeeAmount: Double? = null,
    @SerializedName("minFeeAmount")
    val minFeeAmount: Double? = null,
    @SerializedName("minTradeAmount")
    val minTradeAmount: Double? = null,
    @SerializedName("maxTradeAmount")
    val maxTradeAmount: Double? = null,
    @SerializedName("tradeMode")
    val tradeMode: String? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
