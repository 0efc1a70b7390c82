/*
 * Holds one side's hand result: its label and tint key, point total, cards and whether it won.
 */
package com.cyrovio.base.ui.components.l8

import com.cyrovio.base.ui.theme.L8BetTintKey

data class L8HostHandResult(
    val sideLabel: String,
    val sideTintKey: L8BetTintKey,
    val point: Int,
    val cards: List<*>,
    val isWinner: Boolean,
)
