package com.cyrovio.uikit.contacts

import androidx.compose.runtime.MutableState

/** Writes the typed text into the picker's search state (kind 0, the only one built). */
class QueryChangeAction(private val state: MutableState<String>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as String
    }
}
