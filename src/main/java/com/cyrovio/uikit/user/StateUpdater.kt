/*
 * Provides a value-change callback that writes each incoming value into a Compose MutableState,
 * casting it by mode. The text modes drop line breaks. If that, the filter or the length cap
 * changed the text, the caret moves to the end of the new text; an unchanged value is stored with
 * its selection as given.
 */
package com.cyrovio.uikit.user

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * onValueChange callback writing into [state].
 * Mode 0 stores an Int, mode 1 a filtered single-line text, any other mode a single-line text of at most 10 chars.
 */
class StateUpdater<T>(private val state: MutableState<T>, private val mode: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A non-Int input throws ClassCastException here, as a non-TextFieldValue input
                // does in the text modes.
                val value = p1 as Int
                state.value = value as T
            }
            1 -> {
                var value = p1 as TextFieldValue
                val text = value.text
                // Newlines are removed before UserWidgets.filterText runs, so the filter never
                // sees them.
                val filtered = UserWidgets.filterText(text.replace("\n", ""))
                if (filtered != text) {
                    val len = filtered.length
                    value = value.copy(text = filtered, selection = TextRange(len, len))
                }
                state.value = value as T
            }
            else -> {
                var value = p1 as TextFieldValue
                var text = value.text.replace("\n", "")
                // Example: "abc\ndefghijkl" becomes "abcdefghijkl" (12 chars), is cut to
                // "abcdefghij", and the caret moves to 10.
                if (text.length > 10) {
                    text = text.substring(0, 10)
                }
                if (text != value.text) {
                    val len = text.length
                    value = value.copy(text = text, selection = TextRange(len, len))
                }
                state.value = value as T
            }
        }
    }
}
