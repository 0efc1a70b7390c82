/*
 * Bundles a wallet's balance with its transactions; balance defaults to null, transactions to
 * empty.
 */
package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

data class WalletOverview(
    // 钱包余额信息
    @SerializedName("balance")
    val balance: WalletBalance? = null,
    
    // 交易记录列表
    @SerializedName("transactions")
    val transactions: List<WalletTransaction> = emptyList()
)
