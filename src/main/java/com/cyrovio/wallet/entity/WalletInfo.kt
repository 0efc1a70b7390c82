package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 钱包信息实体
 */
data class WalletInfo(
    @SerializedName("id")
    val id: String = "",
    
    @SerializedName("userId")
    val userId: String = "",
    
    @SerializedName("currency")
    val currency: CurrencyInfo? = null,
    
    @SerializedName("balance")
    val balance: Double = 0.0,
    
    @SerializedName("frozenBalance")
    val frozenBalance: Double = 0.0,
    
    @SerializedName("totalRecharge")
    val totalRecharge: Double = 0.0,
    
    @SerializedName("totalWithdraw")
    val totalWithdraw: Double = 0.0,
    
    @SerializedName("creationTime")
    val creationTime: String = ""
)
