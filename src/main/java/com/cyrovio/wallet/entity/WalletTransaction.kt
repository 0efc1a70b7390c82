package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * 钱包流水条目
 */
data class WalletTransaction(
    @SerializedName("id") val id: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("direction") val direction: String? = null,
    @SerializedName("amount") val amount: BigDecimal = BigDecimal.ZERO,
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("description") val description: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
)
