/*
 * Writes text into a String state, filtering it first only in mode 1.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.MutableState as d1_2

class StringStateSetter(
    private val state: d1_2<String>,
    private val mode: Int,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        when (mode) {
            0 -> state.value = text
            // Keeps digits and dots only: "1a2.3,4" becomes "12.34". Repeated dots pass through,
            // so "1..2" stays as it is.
            1 -> state.value = text.filter { it.isDigit() || it == '.' }
            else -> {
                state.value = text
            }
        }
    }
}
