package com.cyrovio.wallet.ui

import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.cyrovio.wallet.entity.TradeFeeResponse
import com.cyrovio.wallet.entity.TradeProviderCurrencyResponse
import wallet.ResultCallback

/**
 * The manual provider's currencies for the withdraw form (TradeProviderCallback): each currency's
 * fee rate and its fee settings (limits), keyed by the currency id.
 */
internal class TradeFeeCallback(
    private val feeRateMap: SnapshotStateMap<String, Double>,
    private val feeConfigMap: SnapshotStateMap<String, TradeFeeResponse>
) : ResultCallback<TradeProviderCurrencyResponse> {
    override fun onSuccess(result: TradeProviderCurrencyResponse) {
        if (!result.success) return
        for (item in result.result.orEmpty()) {
            val currencyId = item.currency?.id ?: continue
            feeRateMap[currencyId] = item.feeRate
            feeConfigMap[currencyId] = item
        }
    }

    /** Failures leave the maps as they are, as TradeProviderCallback does. */
    override fun onFailure(code: Int, msg: String) {}
}
