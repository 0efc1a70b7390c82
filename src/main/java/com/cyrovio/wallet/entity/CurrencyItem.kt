package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 币种
 *
 * One currency of the wallet: the pickers list these, and balance maps are keyed by [id].
 */
data class CurrencyItem(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("shortName")
    val shortName: String? = null,
    @SerializedName("currencyType")
    val currencyType: String? = null,
    @SerializedName("symbol")
    val symbol: String? = null,
    @SerializedName("icon")
    val icon: String? = null
)
