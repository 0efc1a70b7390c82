package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * The payment API's envelope where the caller needs no result, only that the call went through.
 */
data class BaseResponse(
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("error")
    val error: ErrorInfo? = null,
    @SerializedName("unAuthorizedRequest")
    val unAuthorizedRequest: Boolean = false
)
