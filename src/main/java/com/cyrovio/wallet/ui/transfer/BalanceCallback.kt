/*
 * Turns the transfer-settings response into the activity's balance state, and writes zero when the
 * request fails, reports no success, or carries a non-numeric result.
 */
package com.cyrovio.wallet.ui.transfer

import com.cyrovio.wallet.entity.SettingResponse
import wallet.ResultCallback
import java.math.BigDecimal

/**
 * 余额回调
 */
class BalanceCallback(
    private val activity: WalletTransferComposeActivity
) : ResultCallback<SettingResponse> {

    override fun onSuccess(response: SettingResponse) {
        val resultVal = if (response.success) {
            // A result of "12.50" becomes 12.50, and an unparsable result is caught and stored as
            // zero.
            runCatching { BigDecimal(response.result) }.getOrDefault(BigDecimal.ZERO)
        } else {
            BigDecimal.ZERO
        }
        activity.balance.value = resultVal
    }

    override fun onFailure(code: Int, msg: String) {
        activity.balance.value = BigDecimal.ZERO
    }
}
