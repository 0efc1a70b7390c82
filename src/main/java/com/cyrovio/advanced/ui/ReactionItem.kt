package com.cyrovio.advanced.ui

/**
 * One row of the reactions popup: the emoji's drawable ([start], -1 when it has none), how many
 * reacted with it, and whether it is the selected row.
 */
class ReactionItem(
    @JvmField val start: Int,
    @JvmField val count: Int,
    @JvmField var enabled: Boolean,
)
