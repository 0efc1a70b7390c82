package com.cyrovio.wallet.entity

import com.google.gson.annotations.SerializedName

/**
 * 领取红包请求
 */
data class ClaimRedPacketRequest(
    @SerializedName("redEnvelopeId")
    val redEnvelopeId: String
)
