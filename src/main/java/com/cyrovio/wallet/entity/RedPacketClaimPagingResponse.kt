package com.cyrovio.wallet.entity

/**
 * 红包领取列表响应
 * 
 * @param result 分页结果
 * @param success 是否成功
 * @param error 错误信息
 * @param message 消息
 */
data class RedPacketClaimPagingResponse(
    val result: ClaimPagingResult? = null,
    val success: Boolean = false,
    val error: ErrorInfo? = null,
    val message: String? = null
)
