package com.cyrovio.wallet.entity

/**
 * 红包详情响应
 * 
 * @param result 红包详情信息
 * @param success 是否成功
 * @param error 错误信息
 * @param code 错误码
 * @param message 消息
 */
data class RedPacketDetailResponse(
    val result: RedPacketInfo? = null,
    val success: Boolean = false,
    val error: ErrorInfo? = null,
    val code: String? = null,
    val message: String? = null
)
