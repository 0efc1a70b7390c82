package com.cyrovio.security.ui

import androidx.compose.runtime.MutableState

/**
 * Input handler of the security pages' text fields; kind 3 is the destroy-account code field.
 * Every kind writes the typed text into [state].
 */
class SecurityInputLambda(private val state: MutableState<String>, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value as String
    }
}
