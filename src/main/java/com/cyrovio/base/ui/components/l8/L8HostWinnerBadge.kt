package com.cyrovio.base.ui.components.l8

import com.cyrovio.base.ui.theme.L8BetTintKey

/**
 * label defaults to "庄", while tintKey has no default and must be passed.
 */
data class L8HostWinnerBadge(
    val label: String = "庄",
    val tintKey: L8BetTintKey
) {
    /** The side that won, as the key of its tint (the badge's colour). */
    val winner: L8BetTintKey get() = tintKey
}
