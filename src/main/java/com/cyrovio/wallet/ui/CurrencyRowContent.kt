/*
 * Builds one of two form rows inside a composable content lambda, with the layout chosen by the
 * mode that the public constructor sets. Mode 0 lays out a single row: a fixed label, a weighted
 * spacer, the selected currency with its balance (or a placeholder), and a trailing element. The
 * row modifier carries onPick. Mode 1 lays out a column with a label row holding a FillAllAction
 * link, followed by an amount InputField bound to balanceState. Both modes build their nodes
 * through direct composer calls and share selectedState and balanceState with the caller.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2

import colors.AppColors
import com.cyrovio.base.ui.components.l8.L8Widgets
import com.cyrovio.wallet.entity.CurrencyItem
import dimens.Dimens
import dimens.FontSizes

/**
 * The private constructor means mode can only be 0 or 1. The overload that takes the states first
 * sets 0, and the overload that takes currency first sets 1.
 */
class CurrencyRowContent private constructor(
    private val mode: Int,
    private val currency: CurrencyItem?,
    private val balance: Double,
    private val theme: AppColors,
    private val selectedState: d1_2<String>,
    private val balanceState: d1_2<String>,
) : Function2<Any?, Any?, Unit> {
    /**
     * Selects mode 0. The arguments are reordered into the primary constructor.
     */
    constructor(
        selectedState: d1_2<String>,
        balanceState: d1_2<String>,
        theme: AppColors,
        currency: CurrencyItem?,
        balance: Double,
    ) : this(0, currency, balance, theme, selectedState, balanceState)

    /**
     * Selects mode 1. It takes the same parameter types as the mode 0 overload in a different
     * order, so argument order at the call site alone decides the layout.
     */
    constructor(
        currency: CurrencyItem?,
        balance: Double,
        theme: AppColors,
        selectedState: d1_2<String>,
        balanceState: d1_2<String>,
    ) : this(1, currency, balance, theme, selectedState, balanceState)

    /**
     * first is the composer and second is an Int of flags. Both branches cast them unchecked, so
     * other types fail with ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?) {
        // empty is the marker compared against what N returns, to decide whether a lambda must be
        // built.
        val empty = androidx.compose.runtime.i_2.a
        when (mode) {
            0 -> {
                val composer = first as androidx.compose.runtime.j_2
                // Skips only when the low two bits of the flags equal 2 (for example 2 or 6, but
                // not 0 or 3) and D returns true. In that case R is called and nothing below runs.
                if ((second as Int) and 3 == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return
                    }
                }
                val fillWidth = x1_2.a
                val composerImpl = composer as androidx.compose.runtime.o_2
                // A new StateUpdater capturing selectedState and balanceState is built and passed
                // to h0 only when N returns the empty marker. Otherwise whatever N returned is
                // cast and used as the action.
                var onPick = composerImpl.N()
                if (onPick == empty) {
                    onPick = StateUpdater(selectedState, balanceState, 0)
                    composerImpl.h0(onPick)
                }
                // The row modifier combines fillWidth, onPick and Dimens.contentPadding.
                val rowModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.f.k(7, fillWidth, null, onPick as () -> Unit, false),
                    Dimens.contentPadding,
                )
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, centerVertically, composerImpl, 48)
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
                val factory = androidx.compose.ui.node.g_2.b
                // Everything between this b0 and the closing q(true) belongs to the row. Emitting
                // past q(true) would place content outside it.
                composerImpl.b0()
                // O selects m(factory) or k0. The same branch recurs for every layout node in
                // these files.
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // a2_2.A runs only when O is true or N differs from keyHash, not on every pass.
                if (composerImpl.O || composerImpl.N() != keyHash) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                val labelColor = theme.textPrimary
                val labelSize = FontSizes.label
                o7_2.b(
                    "提现币种", null, labelColor, labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, composerImpl, 6, 0, 131058,
                )
                // With the weight fixed at 1.0 the check passes and the clamp keeps 1.0.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                // Weighted spacer pushes the selection to the end of the row
                androidx.compose.foundation.layout.b_2.d(
                    composerImpl,
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                )
                // A null currency shows the placeholder in textSecondary. Otherwise the name is
                // followed by the balance to two decimals: name ABC with balance 3.456 gives
                // ABC(3.46).
                val selectionText = if (currency == null) {
                    "请选择"
                } else {
                    "${currency.name}(${String.format("%.2f", balance)})"
                }
                o7_2.b(
                    selectionText, null, if (currency != null) theme.textPrimary else theme.textSecondary,
                    labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 0, 0, 131058,
                )
                // The trailing element is tinted textSecondary and placed after the selection
                // text.
                c3_2.b(com.bumptech.glide.e_2.v(), null, null, theme.textSecondary, composerImpl, 48, 4)
                // Closes the row opened at b0, ending mode 0's output.
                composerImpl.q(true)
            }
            else -> {
                // Same skip rule as mode 0.
                val composer = first as androidx.compose.runtime.j_2
                if ((second as Int) and 3 == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return
                    }
                }
                val horizontalPadding = Dimens.contentPadding
                val verticalPadding = Dimens.verticalPadding
                val base = androidx.compose.ui.n_2.a
                // The column is padded horizontally by contentPadding and vertically by
                // verticalPadding. Its child row uses the bare base modifier.
                val columnModifier = androidx.compose.foundation.layout.b_2.t(base, horizontalPadding, verticalPadding)
                val columnPolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0,
                )
                val composerImpl = composer as androidx.compose.runtime.o_2
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                val factory = androidx.compose.ui.node.g_2.b
                // Two nodes nest here: the column from this b0 and the row from the next one. The
                // two q(true) calls further down close them in reverse order.
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, columnMaterialized, setModifier)
                val centerVertically = androidx.compose.ui.b_2.k
                val rowPolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, centerVertically, composer, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = androidx.compose.ui.a_2.c(composer, base)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(factory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                    a2_2.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, rowMaterialized, setModifier)
                val labelColor = theme.textPrimary
                val labelSize = FontSizes.label
                // The label gets weight 1.0, so the link after it sits at the row's end.
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                }
                o7_2.b(
                    "提现金额",
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), labelColor,
                    labelSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056,
                )
                val linkColor = theme.accent
                val linkSize = FontSizes.link
                // Recreate the "all" click action whenever the balance changes
                val rememberedBalance = composerImpl.G()
                val balanceChanged = if (rememberedBalance is Double &&
                    balance == (rememberedBalance as Number).toDouble()
                ) {
                    false
                } else {
                    composerImpl.i0(balance)
                    true
                }
                var onFillAll = composerImpl.N()
                // FillAllAction is rebuilt when balanceChanged is true or N returns the empty
                // marker, so the balance it captures matches the one displayed.
                if (balanceChanged || onFillAll == empty) {
                    onFillAll = FillAllAction(balance, selectedState, balanceState)
                    composerImpl.h0(onFillAll)
                }
                o7_2.b(
                    "全部", androidx.compose.foundation.f.k(7, base, null, onFillAll as () -> Unit, false),
                    linkColor, linkSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6,
                    0, 131056,
                )
                // Closes the label row, so the InputField below belongs only to the column.
                composerImpl.q(true)
                val amount = balanceState.value
                var onAmountChange = composerImpl.N()
                if (onAmountChange == empty) {
                    // Mode 1 of StringStateSetter keeps only digits and '.', so edits reach
                    // balanceState filtered.
                    onAmountChange = StringStateSetter(balanceState, 1)
                    composerImpl.h0(onAmountChange)
                }
                val onChange = onAmountChange as (String) -> Unit
                // Falls back to ¥ when currency is null or its symbol is null or blank. A symbol
                // of only spaces also falls back.
                var symbol = "¥"
                if (currency != null) {
                    val currencySymbol = currency.symbol
                    if (currencySymbol != null && !currencySymbol.isBlank()) {
                        symbol = currencySymbol
                    }
                }
                // The helper text appends the balance to two decimals: 100.0 gives 100.00.
                L8Widgets.InputField(
                    amount, onChange, null, symbol, null,
                    "可用余额 " + String.format("%.2f", balance), composer, 48,
                    20,
                )
                // Closes the column, ending mode 1's output.
                composerImpl.q(true)
            }
        }
    }
}
