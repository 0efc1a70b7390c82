package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import app.net.api.ResultCallback
import com.cyrovio.wallet.entity.WalletListResponse

class WalletListCallback(
    private val activity: WalletHomeComposeActivity,
) : ResultCallback<WalletListResponse> {
    override fun onFailure(code: Int, msg: String) {
        // firstLoad is cleared on both failure and success, so the first-load state always ends.
        activity.firstLoad.value = false
        val text = msg.takeIf { it.isNotBlank() } ?: "加载失败"
        val t = Toast.makeText(AppContextHolder.instance.getContext(), text, Toast.LENGTH_SHORT)
        // The toast sits near the top, offset 400 px down from the top edge.
        t.setGravity(Gravity.TOP, 0, 400)
        t.show()
    }

    override fun onSuccess(result: WalletListResponse) {
        with(activity) {
            firstLoad.value = false
            if (result.success) {
                items.value = result.result
            } else {
                // With success false, items keep their previous value. error is preferred over
                // message.
                val msg = result.error ?: result.message ?: "加载失败"
                val t = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
                t.setGravity(Gravity.TOP, 0, 400)
                t.show()
            }
        }
    }
}
