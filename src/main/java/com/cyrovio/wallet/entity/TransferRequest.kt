/*
 * Carries a transfer's recipient, currency, amount as text, and password.
 */
package com.cyrovio.wallet.entity

data class TransferRequest(
    val toUserId: String,
    val toUserName: String,
    val currencyId: String,
    val amount: String,
    val description: String = "",
    val password: String
)
