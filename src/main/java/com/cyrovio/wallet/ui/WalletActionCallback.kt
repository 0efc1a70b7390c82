/*
 * Adapts several click actions into a no-argument function, choosing the behavior by action code
 * and casting target to match. Codes 0 and any unlisted code load further records without reset,
 * code 1 opens service selection for a forgotten password, and code 2 sets a boolean state to
 * false.
 */
package com.cyrovio.wallet.ui

import android.content.Intent
import androidx.compose.runtime.MutableState

class WalletActionCallback(
    private val target: Any,
    private val action: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            0 -> {
                // target must match the action code; a mismatched type throws ClassCastException.
                val activity = target as RechargeRecordComposeActivity
                activity.loadRecords(reset = false)
            }
            1 -> {
                val activity = target as WalletForbiddenComposeActivity
                activity.startActivity(
                    Intent(activity, SelectServiceComposeActivity::class.java)
                        .putExtra("service_type", "forget_password")
                )
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableState<Boolean>
                state.value = false
            }
            else -> {
                val activity = target as WithdrawRecordComposeActivity
                activity.loadRecords(reset = false)
            }
        }
    }

}
