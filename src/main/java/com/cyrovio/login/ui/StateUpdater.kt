package com.cyrovio.login.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * onValueChange of the register and reset-password forms' fields, writing the typed text into
 * [state] (a text field's own MutableState, handed over as State): 7 and 11 the SMS code fields
 * (register, reset), 9, 13 and 16 the password fields (register, reset, username register).
 */
class StateUpdater(private val state: State<*>, private val id: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?) {
        when (id) {
            7, 9, 11, 13, 16 -> (state as MutableState<String>).value = text as String
            else -> throw IllegalArgumentException("StateUpdater: no case $id")
        }
    }
}
