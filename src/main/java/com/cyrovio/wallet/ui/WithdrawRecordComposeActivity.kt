/*
 * Shows a paged list of withdraw records covering the last 90 days. onCreate starts the first load
 * before setting the content, and the content's load-more callback asks for further pages. records
 * and loading are Compose state, so the content recomposes when they change. Each request hands
 * its result to RecordsLoadCallback along with this activity and the reset flag.
 */
package com.cyrovio.wallet.ui

import android.os.Bundle
import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.wallet.entity.WithdrawRecord
import wallet.WalletModel

/**
 * 提现记录 Compose Activity
 */
class WithdrawRecordComposeActivity : L8ComposeActivity() {

    var records by mutableStateOf<List<WithdrawRecord>>(emptyList())
    var loading by mutableStateOf(false)
    var page = 0
    val pageSize = 20
    var isLastPage = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadRecords(reset = true)

        setL8Content {
            WithdrawRecordContent(
                records = records,
                loading = loading,
                onBack = ::finish,
                onLoadMore = { loadRecords(reset = false) }
            )
        }
    }

    fun loadRecords(reset: Boolean) {
        // No request starts while one is running, and load-more stops once isLastPage is set. A
        // reset ignores isLastPage and starts again from page 0.
        if (loading || (!reset && isLastPage)) return
        if (reset) {
            page = 0
            isLastPage = false
        }
        loading = true
        val now = java.util.Calendar.getInstance()
        // Calendar months are zero-based, hence the + 1. The end is the current day at 23:59:59.
        val endTime = String.format(java.util.Locale.US, "%04d-%02d-%02dT23:59:59",
            now.get(java.util.Calendar.YEAR),
            now.get(java.util.Calendar.MONTH) + 1,
            now.get(java.util.Calendar.DAY_OF_MONTH)
        )
        // Stepping back 90 days on the same Calendar makes the start 00:00:00 of that earlier day,
        // so the range spans whole days.
        now.add(java.util.Calendar.DAY_OF_MONTH, -90)
        val startTime = String.format(java.util.Locale.US, "%04d-%02d-%02dT00:00:00",
            now.get(java.util.Calendar.YEAR),
            now.get(java.util.Calendar.MONTH) + 1,
            now.get(java.util.Calendar.DAY_OF_MONTH)
        )
        WalletModel.subscributeWithCallback(
            j_2.x().api.getWithdrawRecords(page, pageSize, null, null, startTime, endTime),
            RecordsLoadCallback(this, reset)
        )
    }
}
