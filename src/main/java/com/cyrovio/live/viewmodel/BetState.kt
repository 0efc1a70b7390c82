package com.cyrovio.live.viewmodel

/**
 * Bet input state, where pendingAmount is text that starts empty when the room loads.
 */
data class BetState(
    val mode: InputBarMode,
    val selectedBetCode: String?,
    val activeBetCodes: Set<String>,
    val pendingAmount: String,
    val placedBetAmount: Long,
    val selectedChipAmount: Long?,
)
