/*
 * Loads the wallet list into the activity's claims state and reports failures with a toast near
 * the top of the screen.
 */
package com.cyrovio.wallet.ui.redpacket

import android.view.Gravity
import android.widget.Toast
import com.cyrovio.wallet.entity.WalletListResponse
import common.AppContextHolder
import wallet.ResultCallback

class WalletListCallback(
    private val activity: SendRedPacketComposeActivity,
) : ResultCallback<WalletListResponse> {

    override fun onSuccess(result: WalletListResponse) {
        // An unsuccessful or empty reply leaves claims unchanged, so a list loaded earlier is
        // kept.
        if (result.success && result.result.isNotEmpty()) {
            activity.claims.value = result.result
        }
    }

    override fun onFailure(code: Int, msg: String) {
        // The server message is shown as given, even when it is empty.
        Toast.makeText(AppContextHolder.getContext(), msg, Toast.LENGTH_SHORT).apply { setGravity(Gravity.TOP, 0, 400); show() }
    }
}
