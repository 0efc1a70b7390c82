package com.cyrovio.wallet.ui

/**
 * An action of a wallet page on its activity, picked by kind. Kind 1: the wallet-disabled page's
 * back, which goes to the main page (as its button does).
 */
class ActivityCallback(private val activity: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (activity as WalletForbiddenComposeActivity).navigateToMainPage()
        }
    }
}
