/*
 * Holds a bet position's code, label, odds text and tint key; toString prints each field.
 */
package com.cyrovio.base.ui.components.l8

import com.cyrovio.base.ui.theme.L8BetTintKey

data class L8BetPosition(val code: String, val label: String, val odds: String, val tintKey: L8BetTintKey) {
    override fun toString(): String = "L8BetPosition(code=$code, label=$label, odds=$odds, tintKey=$tintKey)"
}
