/*
 * Groups a host's bet columns with per-user rows; either list may hold nulls.
 */
package com.cyrovio.base.ui.components.l8

data class L8HostBetTable(
    val columns: List<L8HostBetColumn?>,
    val rows: List<L8HostBetUserRow?>
)
