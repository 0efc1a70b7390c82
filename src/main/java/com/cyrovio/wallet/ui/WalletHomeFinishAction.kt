/*
 * A back callback that finishes the WalletHomeComposeActivity it was built with.
 */
package com.cyrovio.wallet.ui

internal class WalletHomeFinishAction(private val activity: WalletHomeComposeActivity): () -> Unit {
	override fun invoke() {
		activity.finish()
	}
}
