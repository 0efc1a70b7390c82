/*
 * Envelope for a password check, whose result is a Boolean defaulting to false.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other responses, error is a plain String rather than ErrorInfo, and there is no
 * unAuthorizedRequest flag.
 */
data class VerifyPasswordResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("error")
    val error: String? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
