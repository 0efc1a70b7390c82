package com.cyrovio.wallet.ui.redpacket

import androidx.compose.runtime.MutableState

/**
 * Dismissing one of the send-red-packet sheets: clears its visibility flag. Kind 0 is the type
 * picker, kind 1 the wallet picker; both do the same.
 */
class DialogDismissLambda(private val visible: MutableState<Any?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        visible.value = false
    }
}
