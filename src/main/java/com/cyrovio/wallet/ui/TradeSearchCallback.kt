/*
 * Receives one page of trade search results and writes it into the activity's records, loading,
 * endReached and page fields. reset chooses between replacing the list and appending to it.
 * loading is cleared on every outcome, before anything else. Failures and unsuccessful replies
 * show a short toast placed 400 pixels down from the top.
 */
package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast

import app.net.api.ResultCallback
import common.AppContextHolder

import com.cyrovio.wallet.entity.TradeSearchResponse

class TradeSearchCallback(
    private val activity: WalletHomeComposeActivity,
    private val reset: Boolean
) : ResultCallback {

    override fun onFailure(code: Int, msg: String) {
        activity.loading.value = false
        val text = if (msg.isBlank()) "\u52a0\u8f7d\u5931\u8d25" else msg
        Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.TOP, 0, 400) }
            .show()
    }

    override fun onSuccess(result: Any?) {
        result as TradeSearchResponse
        val recordsState = activity.records
        val loadingState = activity.loading
        loadingState.value = false
        val payload = result.result

        if (result.success && payload != null) {
            // true 时替换列表，否则接在现有记录之后
            val newItems = if (reset) {
                payload.items
            } else {
                recordsState.value + payload.items
            }
            recordsState.value = newItems
            // Example: with 20 records held and totalCount 45, endReached stays false and page
            // becomes 20, which is the count of loaded records, not a page number.
            activity.endReached = newItems.size >= payload.totalCount
            activity.page = newItems.size
        } else {
            // The message is the error's text if there is one, then message, then a fixed
            // fallback.
            val text = result.error?.toString() ?: result.message ?: "\u52a0\u8f7d\u5931\u8d25"
            Toast.makeText(AppContextHolder.getContext(), text, Toast.LENGTH_SHORT)
                .apply { setGravity(Gravity.TOP, 0, 400) }
                .show()
        }
    }
}
