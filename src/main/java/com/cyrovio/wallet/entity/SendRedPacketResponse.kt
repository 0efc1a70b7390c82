/*
 * Carries a send reply: an optional envelope, a success flag defaulting false, and error fields.
 */
package com.cyrovio.wallet.entity

data class SendRedPacketResponse(
    val result: RedPacketInfo? = null,
    val success: Boolean = false,
    val error: ErrorInfo? = null,
    val code: String? = null,
    val message: String? = null
)
