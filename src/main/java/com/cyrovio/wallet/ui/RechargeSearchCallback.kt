/*
 * Applies a recharge-record search response to the activity's paging state. Both outcomes clear
 * the loading flag, and an unsuccessful or empty result leaves the list untouched.
 */
package com.cyrovio.wallet.ui

import wallet.ResultCallback
import com.cyrovio.wallet.entity.RechargeSearchResponse

class RechargeSearchCallback(
    private val activity: RechargeRecordComposeActivity,
    private val resetOnly: Boolean,
) : ResultCallback<RechargeSearchResponse> {

    override fun onFailure(code: Int, msg: String) {
        with(activity) {
            loading.value = false
        }
    }

    override fun onSuccess(result: RechargeSearchResponse) {
        val r = result.result
        with(activity) {
            loading.value = false
            if (result.success && r != null) {
                // With resetOnly the page replaces the list; otherwise it is appended.
                val newItems = if (resetOnly) r.items else items.value + r.items
                items.value = newItems
                // The offset is the loaded count. For example, totalCount 25 with 20 loaded leaves
                // endReached false and currentPage at 20.
                endReached = r.totalCount <= newItems.size
                currentPage = newItems.size
            }
        }
    }

}
