package com.cyrovio.login.ui

import androidx.compose.runtime.MutableState

/**
 * A tap that flips a Boolean state: 7, 8 and 9 the password fields' show/hide eye (register,
 * reset, username register).
 */
class StateClickAction(private val state: MutableState<*>, private val id: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (id) {
            7, 8, 9 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> throw IllegalArgumentException("StateClickAction: no case $id")
        }
    }
}
