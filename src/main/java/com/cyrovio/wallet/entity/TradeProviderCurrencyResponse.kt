/*
 * Wraps a JSON reply whose result holds a list of TradeProviderCurrency entries, alongside
 * success, error, code and message fields.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

data class TradeProviderCurrencyResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("result")
    val result: List<TradeProviderCurrency>? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
