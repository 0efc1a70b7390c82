package com.cyrovio.wallet.ui.transfer

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.renderIn
import com.cyrovio.wallet.entity.CurrencyItem
import java.math.BigDecimal

// The pieces of the compiled transfer page (TransferScreen in TransferUiKt.kt): its body, the
// recompose-scope updaters, the sheet toggles, and the rows it draws with a theme Color.

/**
 * The transfer page's body (TransferScreen's content: recipient, currency, amount, fee, remark,
 * confirm) from the page's untyped state holders; an amount that does not parse counts as zero.
 */
@Suppress("UNCHECKED_CAST", "FunctionName")
fun DetailComposeLambda(
    colors: ThemeColors,
    selectedCurrency: MutableState<*>,
    amount: BigDecimal?,
    balances: Map<String, Any?>,
    deduction: BigDecimal,
    walletAddress: String,
    coinType: Byte,
    recipientName: String,
    currencies: List<CurrencyItem>,
    feeRate: BigDecimal,
    currencyExpanded: MutableState<*>,
    amountState: MutableState<*>,
    remarkState: MutableState<*>,
    showConfirmSheet: MutableState<*>,
) = TransferConfirmContent(
    colors, selectedCurrency as MutableState<CurrencyItem?>, amount ?: BigDecimal.ZERO, balances, deduction,
    walletAddress, coinType, recipientName, currencies, feeRate, currencyExpanded as MutableState<Boolean>,
    amountState as MutableState<String>, remarkState as MutableState<String>, showConfirmSheet as MutableState<Any?>
)

/** TransferUiKt.kt's functions under the facade name the Java content classes call (SecurityComposeLambda). */
object TransferComposables {
    /** The divider between the page's rows ([amountText]) in its packed colour. */
    @JvmStatic
    fun amountText(color: Long, composer: Composer, changed: Int) =
        com.cyrovio.wallet.ui.transfer.amountText(color, composer, changed)
}

/** Redraws a [DetailRow] with the same arguments when its scope is invalidated. */
class DetailRowUpdate(
    private val label: String,
    private val value: String,
    private val valueColor: Long,
    private val bold: Boolean,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        DetailRow(label, value, valueColor, bold, composer, changed or 1, defaults)
}

/** Redraws the [TransferScreen] with the same arguments when its scope is invalidated. */
class TransferScreenUpdater(
    private val title: String,
    private val kind: Byte,
    private val subtitle: String,
    private val currencies: List<CurrencyItem>,
    private val balances: Map<String, BigDecimal>,
    private val rate: BigDecimal,
    private val expanded: Boolean,
    private val value: Int,
    private val onConfirm: Function4<*, *, *, *, *>,
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) =
        TransferScreen(title, kind, subtitle, currencies, balances, rate, expanded, value, onConfirm, onDismiss, composer, changed or 1)
}

/** Flips a sheet's open flag: case 1 the currency sheet's dismiss (it is open, so it closes). */
class ToggleStateAction(private val state: MutableState<*>, private val case: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (case) {
            1 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> throw IllegalArgumentException("ToggleStateAction: no case $case")
        }
    }
}

/** Case 0: the currency row's tap flips the currency sheet's open flag (opens it). */
class StateClickAction(private val state: MutableState<*>, private val case: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (case) {
            0 -> (state as MutableState<Boolean>).value = !(state.value as Boolean)
            else -> throw IllegalArgumentException("StateClickAction: no case $case")
        }
    }
}

/** The recipient's avatar: the AvatarView shows the channel [channelId] of [channelType]. */
class DefaultAvatarUpdater(private val channelId: String, private val channelType: Byte) : (Any?) -> Unit {
    override fun invoke(view: Any?) {
        (view as AvatarView).showAvatar(channelId, channelType)
    }
}

/**
 * The currency sheet's content (ColumnScope, composer, changed): one row per currency with its
 * balance; a tap picks it into [selected] and closes the sheet ([expanded]).
 */
class CurrencySheetItems(
    private val currencies: List<CurrencyItem>,
    private val selected: MutableState<*>,
    private val expanded: MutableState<*>,
    private val balances: Map<String, BigDecimal>,
    private val colors: ThemeColors,
) : (ColumnScope, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = renderIn(composer) {
        LazyColumn {
            currencyItemContent(
                currencies, { it.id }, selected as MutableState<CurrencyItem?>, expanded as MutableState<Boolean>,
                balances.mapValues { it.value.toDouble() }, colors
            )
        }
    }
}

/** [DetailRow] with the value's colour as a theme Color (its packed value). */
fun DetailRow(
    label: String, value: String, valueColor: Color, bold: Boolean, composer: androidx.compose.runtime.j_2,
    changed: Int, defaults: Int
) = DetailRow(label, value, valueColor.value.toLong(), bold, composer, changed, defaults)

/** The confirm page's label/value row (a [DetailRow]). */
fun infoRow(
    label: String, value: String, valueColor: Color, bold: Boolean, composer: androidx.compose.runtime.j_2,
    changed: Int, defaults: Int
) = DetailRow(label, value, valueColor.value.toLong(), bold, composer, changed, defaults)

/** [amountText] (the divider between the page's rows) in a theme Color. */
fun amountText(color: Color, composer: androidx.compose.runtime.j_2, changed: Int) =
    amountText(color.value.toLong(), composer, changed)
