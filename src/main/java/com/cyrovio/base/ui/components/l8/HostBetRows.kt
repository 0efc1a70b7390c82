package com.cyrovio.base.ui.components.l8

/** A bet table column: its label and the tint key it is coloured with. */
typealias HostBetColumn = L8HostBetColumn

/** One user's bets in a host bet table, one entry a column (null: no bet there). */
data class HostBetUserRow(
    val userName: String,
    val amounts: List<String?>
)

/** The host's view of a round's bets: its columns and one row a user. */
data class HostBetTable(
    val columns: List<HostBetColumn?>,
    val rows: List<HostBetUserRow?>
)

/** One user's line of the settle table: the values after the name column, in column order. */
data class L8HostUserSettleRow(
    val userName: String,
    val values: List<L8HostSettleValue>
)
