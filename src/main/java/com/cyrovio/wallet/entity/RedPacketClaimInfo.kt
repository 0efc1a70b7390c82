package com.cyrovio.wallet.entity

/**
 * 单个红包领取信息
 */
data class RedPacketClaimInfo(
    val id: String = "",
    val redEnvelopeId: String = "",
    val receiverId: String = "",
    val amount: Double = 0.0,
    val creationTime: String = ""
) {
    /**
     * 获取格式化后的金额（保留两位小数）
     */
    val formattedAmount: String get() = String.format("%.2f", amount)
}
