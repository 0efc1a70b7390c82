package com.cyrovio.base.ui.components.l8

/** A betting chip: the amount it stands for and the label printed on it (e.g. 1000 as "1K"). */
data class L8ChipDenomination(
    val amount: Long,
    val label: String,
)
