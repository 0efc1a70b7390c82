package com.cyrovio.live.ui

import androidx.compose.runtime.MutableState

/**
 * A click action chosen by [kind], as the shared row contents build it:
 * 14: the group blacklist's remove button: [target] (the member) becomes the state's value, which
 *     asks to take it off the blacklist.
 */
class UiAction(@JvmField val target: Any?, @JvmField val state: MutableState<Any?>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            14 -> state.value = target
        }
        return Unit
    }
}
