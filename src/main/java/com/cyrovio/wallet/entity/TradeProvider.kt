package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 交易提供商
 *
 * The channel a recharge or withdrawal goes through (e.g. "Manual"); records show its [name].
 */
data class TradeProvider(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false
)
