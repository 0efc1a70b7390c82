package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 是否存在支付密码响应实体
 */
data class HasPaymentPasswordResponse(
    @SerializedName("result") val result: Boolean? = null,
    @SerializedName("success") val success: Boolean = true,
    @SerializedName("error") val error: ErrorInfo? = null
)
