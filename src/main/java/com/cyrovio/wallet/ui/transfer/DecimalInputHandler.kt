/*
 * Filters or forwards text edits into the given state: mode 0 keeps only digit and '.' characters,
 * and any other mode stores the text as is.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.runtime.MutableState

class DecimalInputHandler(
    val target: MutableState<String>,
    val mode: Int
) : Function1<Any?, Unit> {

    override operator fun invoke(arg1: Any?) {
        // arg1 must be a String, or the cast throws; in mode 0, for example, "1,234.5a" becomes
        // "1234.5".
        val s = arg1 as String
        when (mode) {
            0 -> {
                // Keep only digits and decimal points
                val sb = StringBuilder()
                val l = s.length
                var i = 0
                while (true) {
                    if (i >= l) {
                        // The state is written only once, after the whole string has been scanned,
                        // so an empty input stores an empty string.
                        target.value = sb.toString()
                        return
                    }
                    val charAt = s[i]
                    if (Character.isDigit(charAt) || charAt == '.') {
                        sb.append(charAt)
                    }
                    i++
                }
            }
            else -> {
                target.value = s
            }
        }
    }
}
