/*
 * One user's settlement row, with its values in display order.
 */
package com.cyrovio.base.ui.components.l8

data class L8HostSettleRow(
    val userName: String,
    val values: List<L8HostSettleValue>
)
