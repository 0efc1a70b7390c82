/*
 * Shows one trade record in detail. It parses the record from the "trade_record" JSON extra with
 * Gson. If that fails or yields null, it shows a load-failed toast near the top and closes.
 * Otherwise it shows TradeDetailScreen, whose back action finishes the activity.
 */
package com.cyrovio.wallet.ui

import com.cyrovio.wallet.ui.TradeUiHelpers.TradeDetailScreen
import android.os.Bundle
import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import com.google.gson.Gson
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.TradeRecord

class TradeDetailActivity : L8ComposeActivity() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		val json = intent.getStringExtra("trade_record")
		val record = runCatching {
			Gson().fromJson(json, TradeRecord::class.java)
		}.getOrNull()

		if (record == null) {
			val text = getString(R.string.load_failed)
			Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
				.apply { setGravity(Gravity.TOP, 0, 400) }.show()
			// Returning here keeps the content from being set on an activity already finishing.
			finish(); return
		}

		setL8Content {
			TradeDetailScreen(record = record, onBack = TradeDetailFinishAction(this@TradeDetailActivity))
		}
	}
}
