package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 交易扩展属性
 *
 * Chain details of a trade record; empty strings where the trade has none.
 */
data class TradeExtendedProperties(
    @SerializedName("blockHash")
    val blockHash: String = "",
    @SerializedName("txHash")
    val txHash: String = "",
    @SerializedName("confirmBlocks")
    val confirmBlocks: Int = 0,
    @SerializedName("senderAddr")
    val senderAddr: String = "",
    @SerializedName("senderNickName")
    val senderNickName: String? = null,
    @SerializedName("receiverAddr")
    val receiverAddr: String = "",
    @SerializedName("receiverNickName")
    val receiverNickName: String? = null,
    // Read by the security page's trade detail (PasswordPageContent).
    @SerializedName("fromUserName")
    val fromUserName: String? = null,
    @SerializedName("toUserName")
    val toUserName: String? = null,
    @SerializedName("handlingFee")
    val handlingFee: Double? = null,
    @SerializedName("description")
    val description: String? = null
)
