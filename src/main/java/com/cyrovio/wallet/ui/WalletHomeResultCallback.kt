/*
 * Routes activity results back into the wallet home. Kind 0 refreshes the wallet, and any other
 * kind opens a transfer for a chosen channel. Both act only on RESULT_OK and otherwise do nothing.
 */
package com.cyrovio.wallet.ui

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.cyrovio.wallet.ui.transfer.WalletTransferComposeActivity

/**
 * ActivityResult 回调处理
 */
class WalletHomeResultCallback(
    private val kind: Int,
    private val activity: WalletHomeComposeActivity
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> handleFirstActivityResult(result)
            else -> handleSecondActivityResult(result)
        }
    }

    private fun handleFirstActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // On success, sets firstLoad, requests a fresh balance through WalletBalanceCallback,
            // switches to tab 1 and reloads records from the start with reset true.
            activity.firstLoad.value = true
            androidx.camera.core.impl.utils.executor.j_2.x().loadBalance(WalletBalanceCallback(activity))
            activity.tabIndex.intValue = 1
            activity.loadRecords(true)
        }
    }

    private fun handleSecondActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val data = result.data!!
            val channelId = data.getStringExtra("channelId") ?: ""
            // An empty or missing channelId stops here, so no transfer screen opens.
            if (channelId.isNotEmpty()) {
                val launcher = activity.transferLauncher
                val intent = Intent(activity, WalletTransferComposeActivity::class.java).apply {
                    putExtra("extra_channel_id", channelId)
                    // channelType is read as a byte and falls back to 1 when absent; the channel
                    // name and short number fall back to empty strings.
                    putExtra("extra_channel_type", data.getByteExtra("channelType", 1.toByte()))
                    putExtra("extra_channel_name", data.getStringExtra("channelName") ?: "")
                    putExtra("extra_short_no", data.getStringExtra("shortNo") ?: "")
                }
                launcher.launch(intent)
            }
        }
    }
}
