package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 提现记录查询响应 result 结构
 */
data class WithdrawSearchResult(
    @SerializedName("totalCount") val totalCount: Int = 0,
    @SerializedName("items") val items: List<WithdrawRecord> = emptyList(),
)
