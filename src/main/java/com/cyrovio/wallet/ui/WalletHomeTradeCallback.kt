/*
 * Turns one untyped value into a home-screen action. Kind 0 treats the value as a tab index, and
 * any other kind treats it as a TradeRecord to open in detail. The casts throw ClassCastException
 * when the value has the other type.
 */
package com.cyrovio.wallet.ui

import android.content.Intent

import com.google.gson.Gson
import com.cyrovio.wallet.entity.TradeRecord

/**
 * 交易事件回调
 */
class WalletHomeTradeCallback(
    private val kind: Int,
    private val activity: WalletHomeComposeActivity
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleTabChange(value as Int)
            else -> handleShowTradeDetail(value as TradeRecord)
        }
    }

    private fun handleTabChange(index: Int) {
        activity.tabIndex.intValue = index
        // Records load only when tab 1 is selected while the list is empty; later visits keep the
        // list already held.
        if (index == 1 && activity.records.value.isEmpty()) {
            activity.loadRecords(true)
        }
    }

    private fun handleShowTradeDetail(record: TradeRecord) {
        val intent = Intent(activity, TradeDetailActivity::class.java).apply {
            // The record travels to the detail screen as a Gson JSON string under the trade_record
            // extra.
            putExtra("trade_record", Gson().toJson(record))
        }
        activity.startActivity(intent)
    }
}
