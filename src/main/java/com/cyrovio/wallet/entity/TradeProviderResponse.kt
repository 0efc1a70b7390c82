/*
 * Wraps a JSON reply whose result holds one TradeProvider, with the same success, error, code and
 * message fields as TradeProviderCurrencyResponse.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

data class TradeProviderResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("result")
    val result: TradeProvider? = null,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
