/*
 * Plain holder for one trade type, with empty-string defaults throughout.
 */
package com.cyrovio.wallet.entity

data class TradeType(
    val id: String = "",
    val name: String = "",
    val description: String = ""
)
