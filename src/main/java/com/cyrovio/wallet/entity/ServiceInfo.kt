package com.cyrovio.wallet.entity

/**
 * 客服信息
 *
 * A customer-service account the wallet opens a chat with (finance, recharge, withdraw):
 * [serviceId] is its IM channel id, [shortNo] the number shown under its name.
 */
data class ServiceInfo(
    val serviceId: String,
    val serviceName: String,
    val shortNo: String
)
