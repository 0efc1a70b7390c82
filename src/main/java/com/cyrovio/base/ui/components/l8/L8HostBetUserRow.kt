/*
 * Pairs a user name with nullable bet amounts for the host bet table.
 */
package com.cyrovio.base.ui.components.l8

data class L8HostBetUserRow(
    val userName: String,
    val amounts: List<Long?>
)
