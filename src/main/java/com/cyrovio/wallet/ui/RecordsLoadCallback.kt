package com.cyrovio.wallet.ui

import com.cyrovio.wallet.entity.WithdrawSearchResponse
import wallet.ResultCallback

/**
 * A page of withdraw records for [activity] (WithdrawRecordComposeActivity.loadRecords): [reset]
 * replaces the list, otherwise the page is appended; paging ends once the total is loaded.
 */
class RecordsLoadCallback(
    private val activity: WithdrawRecordComposeActivity,
    private val reset: Boolean,
) : ResultCallback<WithdrawSearchResponse> {

    override fun onFailure(code: Int, msg: String) {
        activity.loading = false
        showTopToast(if (msg.isBlank()) "加载失败" else msg)
    }

    override fun onSuccess(result: WithdrawSearchResponse) {
        activity.loading = false
        val r = result.result
        if (!result.success || r == null) {
            showTopToast(result.error?.message ?: "加载失败")
            return
        }
        val list = if (reset) r.items else activity.records + r.items
        activity.records = list
        activity.isLastPage = r.items.isEmpty() || list.size >= r.totalCount
        // The next request skips what is already loaded.
        activity.page = list.size
    }
}
