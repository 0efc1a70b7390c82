/*
 * Filters typed text into a state holder: mode 0 keeps only digits, mode 1 keeps digits and dots,
 * and other modes store the text unchanged.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function1

class TextInputFilter(
    private val output: MutableState<String>,
    private val mode: Int,
) : Function1<String, Unit> {

    override fun invoke(raw: String) {
        output.value = when (mode) {
            0 -> buildString { for (ch in raw) if (ch.isDigit()) append(ch) }
            // "1a2.3" becomes "12.3". Dots are not counted, so "1..2" is kept as is.
            1 -> buildString { for (ch in raw) if (ch.isDigit() || ch == '.') append(ch) }
            else -> raw
        }
    }
}
