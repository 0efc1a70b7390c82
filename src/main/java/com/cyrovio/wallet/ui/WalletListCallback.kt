package com.cyrovio.wallet.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.WalletListResponse
import app.net.api.ResultCallback

internal class WalletListCallback(
    private val balanceMap: SnapshotStateMap<String, Double?>,
    private val currencyList: MutableState<List<CurrencyItem>>,
    private val selected: MutableState<CurrencyItem?>
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        // The cast assumes a WalletListResponse; any other result type throws ClassCastException.
        val resp = result as WalletListResponse
        if (resp.success && resp.result != null) {
            val list = mutableListOf<CurrencyItem>()
            for (item in resp.result) {
                val c = item.currency
                // Entries without a currency are dropped, so they get neither a list row nor a
                // balance entry.
                if (c != null) {
                    list.add(CurrencyItem(c.id, c.name, c.shortName, c.currencyType, c.symbol, c.icon))
                    balanceMap[c.id] = item.balance
                }
            }
            currencyList.value = list
            // An existing selection is kept. An empty list leaves the selection null.
            if (list.isNotEmpty() && selected.value == null) {
                selected.value = list[0]
            }
        }
    }
    override fun onFailure(code: Int, message: String) {
        // A blank message falls back to the default text.
        showToast(if (message.isBlank()) "加载钱包失败" else message)
    }
}
