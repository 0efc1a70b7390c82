package com.cyrovio.wallet.entity

/**
 * No defaults: every field, payment password included, must be given explicitly.
 */
data class SendRedPacketRequest(
    val currencyId: String, // 货币ID
    val totalAmount: Double, // 总金额
    val totalCount: Int, // 总份数
    val redEnvelopeType: String, // 红包类型
    val redEnvelopeTarget: String, // 红包目标
    val targetId: String, // 目标ID
    val description: String, // 祝福语
    val paymentPassword: String // 支付密码
)
