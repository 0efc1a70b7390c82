package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.MutableState

/**
 * The click actions of [MultiSlotContent]'s buttons, each writing the one state the slots share;
 * [kind] picks what is written.
 */
class StateAction(val state: MutableState<Any?>, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // The icon button of case 0: flips the Boolean its icon shows (flag icon while true).
            3 -> state.value = !(state.value as Boolean)
            // The text buttons of case 8 and the else case close what the state shows.
            else -> state.value = false
        }
    }
}
