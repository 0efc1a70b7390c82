package com.cyrovio.advanced.ui

import androidx.compose.runtime.MutableState

/**
 * A bottom sheet's dismiss, one class for several sheets by [case]. Case 4: the transfer confirm
 * sheet closes ([shown] to false) unless the transfer is being sent ([busy]).
 */
class SheetDismissAction(private val busy: Boolean, private val shown: MutableState<*>, private val case: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (case) {
            4 -> if (!busy) (shown as MutableState<Boolean>).value = false
            else -> throw IllegalArgumentException("SheetDismissAction: no case $case")
        }
    }
}
