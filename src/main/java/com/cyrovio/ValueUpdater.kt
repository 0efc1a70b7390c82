package com.cyrovio

import androidx.compose.runtime.MutableState

/** A value-change handler writing what it gets into [state]; kind 2: a search field's text. */
class ValueUpdater(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        state.value = value
    }
}
