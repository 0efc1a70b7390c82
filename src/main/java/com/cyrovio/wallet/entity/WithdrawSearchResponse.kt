package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 提现记录查询响应
 */
data class WithdrawSearchResponse(
    @SerializedName("success") val success: Boolean = false,
    @SerializedName("result") val result: WithdrawSearchResult? = null,
    @SerializedName("error") val error: ErrorInfo? = null,
    @SerializedName("unAuthorizedRequest") val unAuthorizedRequest: Boolean = false,
)
