package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 钱包列表响应
 */
data class WalletListResponse(
    @SerializedName("result")
    val result: List<WalletInfo> = emptyList(),
    
    @SerializedName("success")
    val success: Boolean = false,
    
    @SerializedName("error")
    val error: String? = null,
    
    @SerializedName("code")
    val code: String? = null,
    
    @SerializedName("message")
    val message: String? = null
)
