/*
 * Loads recharge records for the last 90 days, one page of 20 at a time, into state that its
 * screen reads. loadRecords starts a request and hands the answer to RechargeSearchCallback with
 * this activity. The page counter and the list are also exposed under the currentPage and items
 * names.
 */
package com.cyrovio.wallet.ui

import android.os.Bundle
import androidx.compose.runtime.mutableStateOf
import com.cyrovio.base.base.L8ComposeActivity
import wallet.WalletModel

/**
 * 充值记录页, 分页加载最近 90 天的充值记录
 */
class RechargeRecordComposeActivity : L8ComposeActivity() {
    var page = 0
    private val pageSize = 20
    var endReached = false
    val records = mutableStateOf(emptyList<RechargeItem>())
    val loading = mutableStateOf(false)
    // The names RechargeSearchCallback reads these by.
    val items get() = records
    var currentPage: Int
        get() = page
        set(value) { page = value }

    fun loadRecords(reset: Boolean) {
        // Only one request runs at a time; a paging call after the last page does nothing, while
        // reset restarts from page 0.
        if (loading.value) return
        if (!reset && endReached) return
        if (reset) { page = 0; endReached = false }
        loading.value = true

        val cal = java.util.Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence +1; Locale.US keeps the digits ASCII on any
        // device.
        val endDate = String.format(java.util.Locale.US, "%04d-%02d-%02dT23:59:59", cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH)+1, cal.get(java.util.Calendar.DAY_OF_MONTH))
        cal.add(java.util.Calendar.DAY_OF_MONTH, -90)
        val startDate = String.format(java.util.Locale.US, "%04d-%02d-%02dT00:00:00", cal.get(java.util.Calendar.YEAR), cal.get(java.util.Calendar.MONTH)+1, cal.get(java.util.Calendar.DAY_OF_MONTH))

        WalletModel.subscribeWithCallback(
            WalletModel.instance.sharedService.searchRecharge(page, pageSize, null, startDate, endDate),
            RechargeSearchCallback(this, reset)
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRecords(true)

        setL8Content {
            RechargeRecordContent(context = this, onBack = ::finish)
        }
    }
}
