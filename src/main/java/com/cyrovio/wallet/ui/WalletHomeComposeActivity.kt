/*
 * Runs the wallet home page. onCreate registers two result launchers, starts loading the wallet
 * list and composes WalletHomeScreen from state fields. Callbacks update those fields, and the
 * screen redraws. loadTradeRecords fetches paged trade records from the last 90 days. An in-flight
 * flag and _hasMorePages together decide whether a request is sent.
 */
package com.cyrovio.wallet.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.wallet.entity.TradeRecord
import com.cyrovio.wallet.entity.WalletSummary
import java.util.Calendar
import java.util.Locale
import wallet.WalletModel

/**
 * 钱包首页（Compose）
 */
class WalletHomeComposeActivity : L8ComposeActivity() {

	val _items = mutableStateOf<List<WalletSummary>>(emptyList())
	val _isLoadingWallets = mutableStateOf(true)
	val _records = mutableStateOf<List<TradeRecord>>(emptyList())
	val _isLoadingRecords = mutableStateOf(false)
	var _currentPage = 0
	var _hasMorePages = false
	val _tradeDetailConfig = mutableIntStateOf(0)

	var _createAction: ActivityResultLauncher<Intent>? = null
	var _activationAction: ActivityResultLauncher<Intent>? = null

	// The names the home's callbacks read these by.
	val items get() = _items
	val firstLoad get() = _isLoadingWallets
	val records get() = _records
	val loading get() = _isLoadingRecords
	/** Selected tab: 0 钱包, 1 历史. */
	val tabIndex get() = _tradeDetailConfig
	/** Records loaded so far, the skip of the next page. */
	var page: Int
		get() = _currentPage
		set(value) { _currentPage = value }
	/** Set once every record is loaded; a load-more then does nothing. */
	var endReached: Boolean
		get() = _hasMorePages
		set(value) { _hasMorePages = value }
	/**
	 * Both launcher getters throw if read before onCreate has registered the launchers.
	 */
	val transferLauncher: ActivityResultLauncher<Intent> get() = _createAction!!
	val selectContactLauncher: ActivityResultLauncher<Intent> get() = _activationAction!!

	fun loadRecords(isReset: Boolean) = loadTradeRecords(isReset)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Launchers must be registered before the activity is started; the 0 and 1 tell
		// WalletResultCallback which launcher returned.
		_createAction = registerForActivityResult(androidx.fragment.app.v0_2(4), WalletResultCallback(this, 0))
		_activationAction = registerForActivityResult(androidx.fragment.app.v0_2(4), WalletResultCallback(this, 1))

		// Set before the request so the first composition shows the wallet list as loading.
		_isLoadingWallets.value = true
		WalletModel.getInstance().loadWallets(WalletListCallback(this))

		// The state values are read inside the content lambda, so assigning them later recomposes
		// the screen.
		setL8Content {
			WalletHomeScreen(
				walletItems = _items.value,
				isLoadingWallets = _isLoadingWallets.value,
				tradeRecords = _records.value,
				isLoadingRecords = _isLoadingRecords.value,
				onBack = WalletHomeFinishAction(this@WalletHomeComposeActivity),
				onLoadMore = { loadTradeRecords(false) }
			)
		}
	}

	/**
	 * Number of records requested per page.
	 */
	val pageSize = 10

	fun loadTradeRecords(isReset: Boolean) {
		// Returns while a request is in flight, and for a non-reset load once _hasMorePages is
		// true; a reset passes the second check.
		if (_isLoadingRecords.value || (!isReset && _hasMorePages))
			return
		if (isReset)
		{ _currentPage = 0; _hasMorePages = false }
		// Set before the request, so repeated calls return early until it is cleared again.
		_isLoadingRecords.value = true
		// 查询范围：最近 3 个月
		val end = Calendar.getInstance()
		// Calendar.MONTH counts from 0, hence the +1; Locale.US keeps the digits ASCII whatever
		// the device locale.
		val endStr = String.format(Locale.US, "%04d-%02d-%02dT23:59:59", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH))
		// The start is 90 days back at 00:00:00, so the range spans 91 calendar days including
		// today.
		end.add(Calendar.DAY_OF_MONTH, -90)
		val startStr = String.format(Locale.US, "%04d-%02d-%02dT00:00:00", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH))
		// isReset is handed to TradeSearchCallback along with the request result.
		WalletModel.subscribeWithCallback(
			WalletModel.getInstance().getApi().searchTradeRecords(
				pageNum = _currentPage,
				pageSize = pageSize,
				type = null,
				walletAddress = null,
				status = null,
				startDate = startStr,
				endDate = endStr
			), TradeSearchCallback(this, isReset)
		)
	}

}
