package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 错误信息实体
 */
data class ErrorInfo(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null,
    @SerializedName("details") val details: String? = null,
    @SerializedName("validationErrors") val validationErrors: List<String>? = null
)
