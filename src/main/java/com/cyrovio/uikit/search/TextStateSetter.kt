package com.cyrovio.uikit.search

import androidx.compose.runtime.MutableState as d1_2
import pe.l_2

// kind 0 stores the text as typed; otherwise line breaks are removed
class TextStateSetter(private val state: d1_2<String>, private val kind: Int) : l_2<Any?, Any?> {
    /**
     * The argument must be a String or the cast throws. Only "\n" is removed, so "\r" stays.
     */
    override fun invoke(value: Any?): Any? {
        val input = value as String
        when (kind) {
            0 -> {
                state.value = input
            }
            else -> {
                val stripped = input.replace("\n", "")
                state.value = stripped
            }
        }
        return Unit
    }
}
