/*
 * Writes its argument into state as a String. All three kind branches do the same thing, and a
 * null or non-String argument throws on the cast.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.d1_2

class StringStateSetter(
    @JvmField val state: d1_2,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(text: Any?): Any {
        when (kind) {
            0 -> state.value = text as String
            1 -> state.value = text as String
            else -> state.value = text as String
        }
        return Unit
    }
}
