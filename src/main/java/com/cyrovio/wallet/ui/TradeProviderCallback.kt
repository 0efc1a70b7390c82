/*
 * Handles the trade-provider response. When it succeeds with a provider, it requests that
 * provider's trade fee by id and passes the same feeRateMap and feeConfigMap to a
 * TradeFeeCallback, so the fees reach the maps the caller holds.
 */
package com.cyrovio.wallet.ui

import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.cyrovio.wallet.entity.TradeProviderResponse
import app.net.api.ResultCallback
import wallet.WalletModel

internal class TradeProviderCallback(
    private val feeRateMap: SnapshotStateMap<String, Double>,
    private val feeConfigMap: SnapshotStateMap<String, com.cyrovio.wallet.entity.TradeFeeResponse>
) : ResultCallback {
    override fun onSuccess(result: Any?) {
        val resp = result as TradeProviderResponse
        val provider = resp.result
        if (resp.success && provider != null) {
            WalletModel.subscributeWithCallback(
                j_2.x().api.getTradeFee(provider.id),
                TradeFeeCallback(feeRateMap, feeConfigMap)
            )
        }
    }
    /**
     * Failure is dropped, and both maps keep their current contents.
     */
    override fun onFailure(code: Int, message: String) {}
}
