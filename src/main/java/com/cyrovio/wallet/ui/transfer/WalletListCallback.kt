/*
 * Handles the wallet list request result. On a successful response with a result, it rebuilds the
 * activity's currency list and its id-to-balance map; otherwise it shows a short toast near the
 * top of the screen.
 */
package com.cyrovio.wallet.ui.transfer

import android.view.Gravity
import android.widget.Toast
import com.cyrovio.droid.R
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.WalletListResponse
import core.AppContext
import app.net.api.ResultCallback
import util.ErrorMessages

// ─── Wallet list callback ─────────────────────────────────────────────────────

class WalletListCallback(
    val activity: WalletTransferComposeActivity
) : ResultCallback {
    override fun onSuccess(data: Any?) {
        val resp = data as WalletListResponse
        if (resp.success && resp.result != null) {
            val contacts = ArrayList<CurrencyItem>()
            val balanceMap = HashMap<String, Double>()
            for (item in resp.result) {
                val currency = item.currency
                // Items with a null currency are dropped from both the list and the map.
                if (currency != null) {
                    contacts.add(
                        CurrencyItem(
                            id = currency.id,
                            name = currency.name,
                            shortName = currency.shortName,
                            currencyType = currency.currencyType,
                            symbol = currency.symbol,
                            icon = currency.icon
                        )
                    )
                    // A repeated currency id keeps every list entry, but the map holds only the
                    // last item's balance.
                    balanceMap[currency.id] = item.balance
                }
            }
            activity.contacts.value = contacts
            activity.balances.value = balanceMap
        } else {
            val message = ErrorMessages.format(
                resp.code,
                resp.message,
                activity.getString(R.string.load_wallet_failed)
            )
            val toast = Toast.makeText(AppContext.get(), message, Toast.LENGTH_SHORT)
            // The toast uses Gravity.TOP with a y offset of 400 pixels, and the failure path uses
            // the same placement.
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
        }
    }

    override fun onFailure(code: Int, msg: String) {
        // An empty or whitespace-only msg falls back to the load_wallet_failed string.
        val text = msg.ifBlank { activity.getString(R.string.load_wallet_failed) }
        val toast = Toast.makeText(AppContext.get(), text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.TOP, 0, 400)
        toast.show()
    }
}
