/*
 * A back callback that finishes the TradeDetailActivity it was built with.
 */
package com.cyrovio.wallet.ui

internal class TradeDetailFinishAction(private val activity: TradeDetailActivity) : () -> Unit {
	override fun invoke() {
		activity.finish()
	}
}
