package com.cyrovio.wallet.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

/**
 * The wallet home's activity-result callback as the home registers it, (activity, kind): kind 0
 * the transfer page's result (reload), 1 the picked contact (open the transfer page). The work is
 * WalletHomeResultCallback's.
 */
class WalletResultCallback(
    activity: WalletHomeComposeActivity,
    kind: Int
) : ActivityResultCallback<ActivityResult> {
    private val handler = WalletHomeResultCallback(kind, activity)

    override fun onActivityResult(result: ActivityResult) {
        handler.onActivityResult(result)
    }
}

/** Reloads the wallet home's wallets (balances) after a transfer. */
internal typealias WalletBalanceCallback = WalletListCallback
