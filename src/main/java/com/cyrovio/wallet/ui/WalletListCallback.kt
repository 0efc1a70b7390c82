/*
 * Handles a wallet-list response in one of two modes, chosen by the constructor. Built with the
 * three state holders, it turns each wallet that has a currency into a CurrencyItem, stores its
 * balance by currency id, publishes the list and selects the first entry if nothing is selected.
 * Built with an activity, it instead clears that activity's firstLoad flag and stores the raw
 * result in its items state. Failures show a short toast, placed near the top of the screen in
 * activity mode.
 */
package com.cyrovio.wallet.ui

import android.view.Gravity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.AppContextHolder
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.WalletListResponse
import app.net.api.ResultCallback

internal class WalletListCallback(
    private val balanceMap: SnapshotStateMap<String, Double?>,
    private val currencyList: MutableState<List<CurrencyItem>>,
    private val selected: MutableState<CurrencyItem?>
) : ResultCallback {
    /** Set when the wallet home loads its wallets (the members of WalletListCallback.2.kt). */
    private var activity: WalletHomeComposeActivity? = null

    /**
     * The fresh empty state holders made here are never filled, because a non-null activity makes
     * onSuccess return before the list-building path.
     */
    constructor(activity: WalletHomeComposeActivity) : this(mutableStateMapOf(), mutableStateOf(emptyList()), mutableStateOf(null)) {
        this.activity = activity
    }

    override fun onSuccess(result: Any?) {
        activity?.let { onHomeSuccess(it, result as WalletListResponse); return }
        val resp = result as WalletListResponse
        if (resp.success && resp.result != null) {
            val list = mutableListOf<CurrencyItem>()
            for (item in resp.result) {
                val c = item.currency
                // Wallets without a currency get neither a list entry nor a balance. A repeated
                // currency id overwrites the earlier balance.
                if (c != null) {
                    list.add(CurrencyItem(c.id, c.name, c.shortName, c.currencyType, c.symbol, c.icon))
                    balanceMap[c.id] = item.balance
                }
            }
            currencyList.value = list
            // An existing selection is kept even if the new list lacks it. An empty list leaves
            // selected as it was.
            if (list.isNotEmpty() && selected.value == null) {
                selected.value = list[0]
            }
        }
    }
    override fun onFailure(code: Int, message: String) {
        activity?.let { onHomeFailure(it, message); return }
        showToast(if (message.isBlank()) "加载钱包失败" else message)
    }

    private fun onHomeFailure(activity: WalletHomeComposeActivity, msg: String) {
        activity.firstLoad.value = false
        val text = msg.takeIf { it.isNotBlank() } ?: "加载失败"
        val t = Toast.makeText(AppContextHolder.instance.getContext(), text, Toast.LENGTH_SHORT)
        t.setGravity(Gravity.TOP, 0, 400)
        t.show()
    }

    private fun onHomeSuccess(activity: WalletHomeComposeActivity, result: WalletListResponse) {
        with(activity) {
            firstLoad.value = false
            if (result.success) {
                items.value = result.result
            } else {
                val msg = result.error ?: result.message ?: "加载失败"
                val t = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
                t.setGravity(Gravity.TOP, 0, 400)
                t.show()
            }
        }
    }
}
