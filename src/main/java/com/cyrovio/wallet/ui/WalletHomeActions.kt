/*
 * Maps an integer kind to one action on the wallet home activity. 0 opens settings. 1 starts
 * contact selection through selectContactLauncher, so its result comes back to the activity. 2 and
 * 3 open the service picker with service_type recharge or withdraw. Any other kind loads more
 * records without resetting the list.
 */
package com.cyrovio.wallet.ui

import android.content.Intent

class WalletHomeActions(
    private val kind: Int,
    private val activity: WalletHomeComposeActivity
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> activity.startActivity(Intent(activity, WalletSettingComposeActivity::class.java))
            1 -> activity.selectContactLauncher.launch(Intent(activity, SelectContactComposeActivity::class.java))
            2 -> activity.startActivity(
                Intent(activity, SelectServiceComposeActivity::class.java)
                    .putExtra("service_type", "recharge")
            )
            3 -> activity.startActivity(
                Intent(activity, SelectServiceComposeActivity::class.java)
                    .putExtra("service_type", "withdraw")
            )
            else -> activity.loadRecords(false)
        }
    }
}
