package com.cyrovio.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cyrovio.wallet.entity.WalletInfo
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The amount card's "全部" link (CurrencyRowContent mode 1): the whole [balance] goes into the
 * amount field ([amountState]); the chosen currency's state comes second and stays as it is.
 */
class FillAllAction(
    private val balance: Double,
    @Suppress("UNUSED_PARAMETER") selectedState: MutableState<String>,
    private val amountState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        amountState.value = BigDecimal.valueOf(balance).setScale(2, RoundingMode.DOWN).toPlainString()
    }
}

/** A text field's change handler in compiled form: [kind] 0 stores the typed text in [state]. */
class StateUpdateLambda(
    private val state: MutableState<*>,
    private val kind: Int,
) : (String) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: String) {
        (state as MutableState<String>).value = text
    }
}

/** One wallet's card in the wallet list (WalletContentItem): the currency with its balance. */
@Composable
fun WalletCurrencyCard(info: WalletInfo) = WalletCurrencyItem(info)

/** A withdraw record row in compiled form (record, composer, changed), as the list lambdas call it. */
@Suppress("UNUSED_PARAMETER")
fun WithdrawRecordItem(record: com.cyrovio.wallet.entity.WithdrawRecord, composer: androidx.compose.runtime.Composer?, changed: Int) =
    com.cyrovio.base.ui.components.l8.renderIn(composer) { WithdrawRecordItem(record) }

/** The wallets tab under its named arguments (WalletTabsContent): WalletOverviewContent with its three actions. */
@Composable
fun WalletContent(
    wallets: List<Wallet>,
    loading: Boolean,
    onRefresh: () -> Unit,
    onAdd: () -> Unit,
    onSearch: () -> Unit
) = WalletOverviewContent(wallets, loading, onRefresh, onAdd, onSearch)

/** The history tab under its named arguments (WalletTabsContent): a tap hands on the record's index. */
@Composable
@JvmName("WalletHistoryRows")
fun WalletHistoryContent(
    records: List<Any?>,
    hasMore: Boolean,
    onItemClick: (Int) -> Unit,
    onLoadMore: () -> Unit
) {
    val trades = records.filterIsInstance<com.cyrovio.wallet.entity.TradeRecord>()
    WalletHistoryContent(
        records = trades,
        isLoading = hasMore,
        onRecordClick = { record: com.cyrovio.wallet.entity.TradeRecord -> onItemClick(records.indexOf(record)) },
        onLoadMore = onLoadMore
    )
}

/** The service list's row content (ServiceListBuilder mode 0): the compiled service row of each index. */
typealias ItemContent = SelectServiceScreenItemsDefault4

/**
 * The withdraw sheet's "确认提现" (WithdrawSheetContent): the sheet moves on from the details
 * ([step] 0) to the payment password entry; [passwordRetry], the entry's reset count (its
 * retryCount), moves on so the entry starts empty.
 */
class StepAction(
    private val step: androidx.compose.runtime.MutableIntState,
    private val passwordRetry: androidx.compose.runtime.MutableIntState,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        passwordRetry.intValue = passwordRetry.intValue + 1
        step.intValue = 1
    }
}

// State reads and writes under the accessor names the compiled wallet lambdas call.
internal fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
internal fun <T> MutableState<T>.setValue(newValue: T) {
    value = newValue
}
internal fun androidx.compose.runtime.IntState.getIntValue(): Int = intValue
