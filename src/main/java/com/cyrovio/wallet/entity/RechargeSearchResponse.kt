package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 充值列表API响应
 */
data class RechargeSearchResponse(
    @SerializedName("success")
    val success: Boolean = false,
    
    @SerializedName("result")
    val result: RechargeSearchResult? = null,
    
    @SerializedName("error")
    val error: ErrorInfo? = null,
    
    @SerializedName("unAuthorizedRequest")
    val unAuthorizedRequest: Boolean = false
)
