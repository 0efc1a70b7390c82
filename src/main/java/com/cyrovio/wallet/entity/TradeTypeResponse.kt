/*
 * Envelope for a trade type list reply, with status and error fields.
 */
package com.cyrovio.wallet.entity

data class TradeTypeResponse(
    val success: Boolean = false,
    val result: List<TradeType>? = null,
    val error: ErrorInfo? = null,
    val code: String? = null,
    val message: String? = null,
    val unAuthorizedRequest: Boolean = false
)
