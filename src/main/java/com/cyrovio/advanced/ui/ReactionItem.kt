package com.cyrovio.advanced.ui

/**
 * One tab of the reactions popup: the emoji's drawable ([start], -1 when it has none), how many
 * reacted with it, whether it is the selected tab, and its [name] (全部 or the emoji).
 */
class ReactionItem(
    @JvmField val start: Int,
    @JvmField val count: Int,
    @JvmField var enabled: Boolean,
    @JvmField val name: String,
)
