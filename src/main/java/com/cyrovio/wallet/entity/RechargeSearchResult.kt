package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值结果
 */
data class RechargeSearchResult(
    @SerializedName("totalCount")
    val totalCount: Int = 0,
    
    @SerializedName("items")
    val items: List<RechargeRecord> = emptyList()
)
