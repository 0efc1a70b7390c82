/*
 * Shows a screen saying the wallet is disabled, using the "reason" extra or a default text. Both
 * system back and the screen's own button go through navigateToMainPage, which opens the shell
 * activity once and then finishes.
 */
package com.cyrovio.wallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import com.cyrovio.base.base.L8ComposeActivity

/**
 * 钱包被禁用提示页（Compose）
 */
class WalletForbiddenComposeActivity : L8ComposeActivity() {
	
	/**
	 * Becomes true after the first navigation, so later calls only finish instead of starting the
	 * shell again.
	 */
	private var _navigated = false
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		// A missing or blank reason falls back to the default message.
		val message = intent.getStringExtra("reason")?.takeIf { it.isNotBlank() }
			?: "您的钱包已被管理员禁止使用\n如有疑问，请联系客服"
		
		onBackPressedDispatcher.addCallback(this) {
			navigateToMainPage()
		}
		
		setL8Content {
			WalletForbiddenScreen(
				reason = message,
				onNavigateToMainPage = WalletForbiddenNavigateAction(this@WalletForbiddenComposeActivity)
			)
		}
	}
	
	fun navigateToMainPage() {
		if (_navigated) {
			finish()
			return
		}
		_navigated = true
		// CLEAR_TOP with SINGLE_TOP reuses an existing shell instance and clears the activities
		// above it.
		startActivity((Intent().setClassName(this, "com.cyrovio.L8ShellActivity")).apply {
			flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
		})
		finish()
	}
}
