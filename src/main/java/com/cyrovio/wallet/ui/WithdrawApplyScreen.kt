/*
 * Supplies data and completion handling for withdraw applications. loadWithdrawApplyData starts
 * two separate requests: a wallet load that fills balances, the currency list and the selection,
 * and a "Manual" trade-provider lookup whose callback then fetches fees into feeRateMap and
 * feeConfigMap. finishWithdrawSubmission must run in a coroutine. After an 800 ms pause it clears
 * the submitting and confirm flags, shows a toast and calls onBack.
 */
package com.cyrovio.wallet.ui

import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.cyrovio.wallet.entity.CurrencyItem
import kotlinx.coroutines.delay
import wallet.WalletModel

/** 加载提现相关数据（钱包列表 + 手动提现 Provider 费率） */
internal fun loadWithdrawApplyData(
    balanceMap: SnapshotStateMap<String, Double?>,
    currencyList: MutableState<List<CurrencyItem>>,
    selected: MutableState<CurrencyItem?>,
    feeRateMap: SnapshotStateMap<String, Double>,
    feeConfigMap: SnapshotStateMap<String, com.cyrovio.wallet.entity.TradeFeeResponse>
) {
    j_2.x().loadWallets(WalletListCallback(balanceMap, currencyList, selected))
    WalletModel.subscributeWithCallback(
        j_2.x().api.getTradeProvider("Manual"),
        TradeProviderCallback(feeRateMap, feeConfigMap)
    )
}

/** 提交提现申请的协程：延迟后重置状态、提示并返回 */
internal suspend fun finishWithdrawSubmission(
    onBack: () -> Unit,
    submitting: MutableState<Boolean>,
    showConfirm: MutableState<Boolean>
) {
    delay(800)
    submitting.value = false
    showConfirm.value = false
    showToast("提现申请已提交")
    onBack()
}
