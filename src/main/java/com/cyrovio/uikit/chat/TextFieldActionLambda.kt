/*
 * A no-argument action on one MutableState, chosen by kind. It can set the state to null or true,
 * perform a token-aware backspace on a TextFieldValue, or set false or true through
 * ChatComposables.setStateValue. Kinds 0 and 3 act the same.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldActionLambda(
    state: MutableState<*>,
    val kind: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    val state = state as MutableState<Any?>

    override fun invoke(): Any? {
        when (kind) {
            0 -> state.value = null
            1 -> state.value = true
            2 -> {
                // Backspace: removes a whole "[...]" token or surrogate pair before the cursor
                var deleteLen = 1
                val cursor = (state.value as TextFieldValue).selection.start
                val len = androidx.camera.core.impl.utils.e_2.g(cursor, 0, (state.value as TextFieldValue).text.length)
                // With len at 0, nothing is deleted and the state is left as is.
                if (len > 0) {
                    val prefix = (state.value as TextFieldValue).text.substring(0, len)
                    if (prefix.endsWith("]")) {
                        val lastBracket = prefix.lastIndexOf('[')
                        // Example: text "hi[smile]" with len 9 finds '[' at 2, so deleteLen is 7
                        // and the result is "hi" with the cursor at 2; without a '[' only the "]"
                        // is removed.
                        if (lastBracket >= 0) deleteLen = len - lastBracket
                    } else if (len >= 2 && Character.isLowSurrogate(prefix[len - 1]) && Character.isHighSurrogate(prefix[len - 2])) {
                        deleteLen = 2
                    }
                    val cursorPos = len - deleteLen
                    val text = (state.value as TextFieldValue).text.substring(0, cursorPos) +
                        (state.value as TextFieldValue).text.substring(len)
                    // The new value always has a collapsed selection at cursorPos, so any earlier
                    // selection range is dropped.
                    state.value = TextFieldValue(text, TextRange(cursorPos, cursorPos))
                }
            }
            3 -> state.value = null
            4 -> ChatComposables.setStateValue(state, false)
            else -> ChatComposables.setStateValue(state, true)
        }
        return Unit
    }
}

/** The input actions as the chat body builds them, StateAction(state, kind). */
fun StateAction(state: androidx.compose.runtime.MutableState<*>, kind: Int): TextFieldActionLambda = TextFieldActionLambda(state, kind)
