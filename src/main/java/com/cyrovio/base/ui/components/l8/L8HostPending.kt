package com.cyrovio.base.ui.components.l8

/** The outcome of an order not settled yet (待开奖): neither a win nor a loss. */
object L8HostPending : L8HostOutcome {
    override fun toString(): String = "Pending"
}
