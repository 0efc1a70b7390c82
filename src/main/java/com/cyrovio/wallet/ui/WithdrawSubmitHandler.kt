/*
 * Submits a withdrawal on the given scope when the password is complete, ignoring the entered
 * text, and uses the sending flag to block re-entry.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.d1_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Password-complete handler: starts a submission only while none is running. */
class WithdrawSubmitHandler(
    val scope: kotlinx.coroutines.internal.d_2,
    val sending: d1_2,
    val onSubmit: () -> Unit,
    val dismissed: d1_2,
) : (String) -> Unit {
    override fun invoke(input: String) {
        val flag = sending
        // While sending holds true, calls are dropped; the flag is set before launch, so a second
        // call before onSubmit finishes does nothing.
        if (!(flag.getValue() as Boolean)) {
            flag.setValue(true)
            scope.launch {
                // Exceptions from onSubmit are caught, so dismissed becomes true only on success;
                // sending is reset on Main in both cases so another attempt can start.
                val ok = runCatching { onSubmit() }.isSuccess
                withContext(Dispatchers.Main) {
                    if (ok) {
                        dismissed.setValue(true)
                    }
                    sending.setValue(false)
                }
            }
        }
    }
}
