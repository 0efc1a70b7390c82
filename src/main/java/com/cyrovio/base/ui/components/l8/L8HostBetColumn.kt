/*
 * Pairs a display label with a bet tint key for one column.
 */
package com.cyrovio.base.ui.components.l8

import com.cyrovio.base.ui.theme.L8BetTintKey

data class L8HostBetColumn(
    val label: String,
    val tintKey: L8BetTintKey,
)
