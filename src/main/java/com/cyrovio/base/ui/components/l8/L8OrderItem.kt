/*
 * Pairs an order id, bet label and timestamp text with its outcome.
 */
package com.cyrovio.base.ui.components.l8

data class L8OrderItem(
    val id: String,
    val betLabel: String,
    val timestamp: String,
    val result: L8HostOutcome
)
