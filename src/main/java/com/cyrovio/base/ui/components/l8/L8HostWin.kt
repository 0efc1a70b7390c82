/*
 * A host win amount, kept as text; toString prints it as "Win(amount=…)".
 */
package com.cyrovio.base.ui.components.l8

data class L8HostWin(val amount: String) : L8HostOutcome {
    override fun toString(): String = "Win(amount=$amount)"
}
