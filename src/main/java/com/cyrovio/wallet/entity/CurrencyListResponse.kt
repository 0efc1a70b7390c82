package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 币种列表响应实体
 */
data class CurrencyListResponse(
    @SerializedName("result") val result: List<CurrencyItem> = emptyList(),
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("error") val error: String? = null,
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
