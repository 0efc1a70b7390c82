package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 币种信息
 *
 * The currency a wallet, recharge or withdrawal record carries, as the payment API sends it.
 */
data class CurrencyInfo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("shortName")
    val shortName: String = "",
    @SerializedName("currencyType")
    val currencyType: String = "",
    @SerializedName("symbol")
    val symbol: String = "",
    @SerializedName("icon")
    val icon: String = ""
)
