package com.cyrovio.wallet.ui

// Function reference to the activity's finish().
internal class WalletSettingFinishAction(private val receiver: WalletSettingComposeActivity) : () -> Unit {
    override fun invoke() {
        // Holds the activity itself, so this must not outlive it.
        receiver.finish()
    }
}
