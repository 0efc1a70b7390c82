package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 支付设置项响应
 *
 * One payment setting as a string, e.g. the transfer handling-fee rate "0.015".
 */
data class SettingResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("result")
    val result: String = "",
    @SerializedName("error")
    val error: ErrorInfo? = null
)
