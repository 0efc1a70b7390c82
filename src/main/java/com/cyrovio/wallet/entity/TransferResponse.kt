/*
 * Envelope for a transfer reply, with wallet info in result.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * Each serialized name matches its property. Because every parameter has a default, keys missing
 * from the JSON keep these defaults.
 */
data class TransferResponse(
    @SerializedName("result")
    val result: WalletInfo? = null,
    @SerializedName("success")
    val success: Boolean = false,
    @SerializedName("error")
    val error: ErrorInfo? = null,
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("unAuthorizedRequest")
    val unAuthorizedRequest: Boolean = false
)
