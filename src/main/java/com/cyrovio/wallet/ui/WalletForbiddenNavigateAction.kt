/*
 * A screen callback that runs navigateToMainPage on the given activity.
 */
package com.cyrovio.wallet.ui

internal class WalletForbiddenNavigateAction(private val activity: WalletForbiddenComposeActivity): () -> Unit {
	override fun invoke() {
		activity.navigateToMainPage()
	}
}
