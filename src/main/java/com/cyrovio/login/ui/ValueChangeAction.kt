package com.cyrovio.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * The onValueChange of a text field whose text lives in [state]; [kind] tells the
 * callers' fields apart.
 */
class ValueChangeAction(val state: State<Any?>, val kind: Int) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        // Kind 6 (the field of the verification-code screen) keeps the text as typed.
        (state as MutableState<Any?>).value = text
    }
}
