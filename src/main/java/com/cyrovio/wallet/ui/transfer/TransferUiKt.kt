/*
 * Builds a transfer page in Compose from a currency list, balances and a fee rate. The form's
 * selected currency, amount text, remark and two sheet flags are held as remembered state. The
 * amount text is parsed on every pass into a fee, a total and a percent figure. These values flow
 * both into the page body (DetailComposeLambda) and into TransferDetailSheet, which lays out its
 * lines with DetailRow. Up to three layers follow the page, each chosen by its own flag, and every
 * function here ends by giving the scope from u(), when present, an object holding its own
 * arguments.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.a4_2
import androidx.compose.material3.d6_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.z
import androidx.compose.ui.layout.k0_2
import androidx.compose.ui.q_2
import com.cyrovio.advanced.ui.SheetDismissAction
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.security.ui.SecurityComposeLambda
import com.cyrovio.security.ui.SecurityScreenItems
import com.cyrovio.wallet.entity.CurrencyItem
import dimens.AppColors
import dimens.AppElevation
import dimens.Dimens
import app.theme.AppTheme
import app.theme.ThemeColors
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Eight preset amounts in ascending order, from 100 up to 20000.
 */
val quickAmounts: List<Int> = listOf(100, 200, 500, 1000, 2000, 5000, 10000, 20000)

fun amountText(
    amount: Long,
    composer: androidx.compose.runtime.j_2,
    value: Int
) {
    val composerImpl = composer as o_2
    composerImpl.Z(1068245793)
    // dirty takes 4 when f(amount) reports a change and 2 otherwise, merged with the caller's
    // value. For example, value 0 and an unchanged amount give 2, and with D() true that sends
    // control to R() alone.
    val dirty = (if (composerImpl.f(amount)) 4 else 2) or value
    if ((dirty and 3) == 2 && composerImpl.D()) {
        composerImpl.R()
    } else {
        // The amount goes to e_2.h as its third argument. dirty shl 6 and 0x380 moves the amount's
        // bits into that argument's range, so dirty 4 becomes 0x100.
        androidx.compose.material3.e_2.h(
            null,
            AppElevation.dividerThickness,
            amount,
            composerImpl,
            dirty shl 6 and 0x380,
            1
        )
    }
    // Whether or not anything was emitted, the scope from u() gets a SecurityComposeLambda built
    // from the same value and amount plus the constant 3.
    val scope: u1_2? = composerImpl.u()
    if (scope != null) {
        scope.d = SecurityComposeLambda(value, amount, 3)
    }
}

/** A label/value row; the value is bold when [bold] is set. */
fun DetailRow(
    label: String,
    value: String,
    valueColor: Long,
    bold: Boolean,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    defaults: Int
) {
    var isBold = bold
    val composerImpl = composer as o_2
    composerImpl.Z(1315119714)
    // Each argument sets one of two bits: value sets 32 or 16, valueColor sets 256 or 128, and
    // changed is merged as given.
    var dirty = (if (composerImpl.g(value)) 32 else 16) or changed or (if (composerImpl.f(valueColor)) 256 else 128)
    val boldDefault = defaults and 8
    // With bit 8 of defaults set, bold counts as defaulted and both of its bits (0xC00) are
    // marked. Otherwise h(bold) is consulted only when changed does not already carry bits 0xC00.
    if (boldDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composerImpl.h(isBold)) 2048 else 1024
    }
    // The mask 0x493 keeps bit 0, bit 1 and each argument's lower bit. With changed 6, defaults 8
    // and unchanged value and color, dirty and 0x493 is 0x2 + 0x10 + 0x80 + 0x400 = 1170, so R()
    // can run. A changed value sets 32 instead of 16, which gives 0x482 and forces a render.
    if ((dirty and 0x493) == 1170 && composerImpl.D()) {
        composerImpl.R()
    } else {
        // When the default applies, the passed bold is replaced by false, and that replaced value
        // is what DetailRowUpdate receives at the end.
        if (boldDefault != 0) {
            isBold = false
        }
        val rowModifier: q_2 = androidx.compose.foundation.layout.b_2.u(x1_2.a, 0.0f, Dimens.itemSpacing, 1)
        val verticalAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.k
        val rowPolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap: o1_2 = composerImpl.n()
        val materialized: q_2 = androidx.compose.ui.a_2.c(composerImpl, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        // This b0() pairs with the q(true) after the two texts, so both texts belong to this node.
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(nodeFactory)
        } else {
            composerImpl.k0()
        }
        androidx.compose.runtime.c_2.W(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
            a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
        // The label color comes from the current theme, while the value color is whatever the
        // caller passes.
        val labelColor = AppTheme.colors(composerImpl).textSecondary
        val textSize = AppColors.bodySize
        val weight = 1.0f
        // With weight fixed at 1.0f, this check never throws and the clamp to Float.MAX_VALUE
        // leaves 1.0f. Only the label gets the weighted modifier; the value gets null.
        if (!(weight > 0.0)) {
            throw IllegalArgumentException("invalid weight $weight; must be greater than zero")
        }
        o7_2.b(
            label,
            LayoutWeightElement(if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
            labelColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composerImpl, 6, 0, 131056
        )
        // dirty shr 3 and 0xe moves value's 16/32 bits down to 0x2/0x4, and dirty and 0x380 keeps
        // valueColor's 128/256. These match value and valueColor as the first and third arguments.
        // Bold picks weight t_2.f, and anything else picks t_2.c.
        o7_2.b(
            value, null, valueColor, textSize, null,
            if (isBold) androidx.compose.ui.text.font.t_2.f else androidx.compose.ui.text.font.t_2.c,
            null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composerImpl,
            (dirty shr 3 and 0xe) or (dirty and 0x380), 3120, 120786
        )
        composerImpl.q(true)
    }
    val scope: u1_2? = composerImpl.u()
    if (scope != null) {
        scope.d = DetailRowUpdate(label, value, valueColor, isBold, changed, defaults)
    }
}

/**
 * Transfer page: amount form, currency picker sheet, confirm sheet with password input
 * and a progress overlay while [expanded] is set.
 */
fun TransferScreen(
    title: String,
    kind: Byte,
    subtitle: String,
    currencies: List<CurrencyItem>,
    balances: Map<String, BigDecimal>,
    rate: BigDecimal,
    expanded: Boolean,
    value: Int,
    onConfirm: Function4<*, *, *, *, *>,
    onDismiss: () -> Unit,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    // The structural-equality policy, passed to c_2.N with each of the five initial values created
    // below.
    val initialState: t0_2 = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
    val composerImpl = composer as o_2
    composerImpl.Z(689353693)
    // Each argument contributes one of two bits, the higher one when its check reports a change:
    // title 4 or 2, kind 32 or 16, and so on up to onDismiss 536870912 or 268435456.
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.c(kind)) 32 else 16) or
        (if (composerImpl.g(subtitle)) 256 else 128) or (if (composerImpl.i(currencies)) 2048 else 1024) or
        (if (composerImpl.i(balances)) 16384 else 8192) or (if (composerImpl.i(rate)) 131072 else 65536) or
        (if (composerImpl.h(expanded)) 1048576 else 524288) or (if (composerImpl.e(value)) 8388608 else 4194304) or
        (if (composerImpl.i(onConfirm)) 67108864 else 33554432) or
        (if (composerImpl.i(onDismiss)) 536870912 else 268435456)
    // 306783378 (0x12492492) is the sum of every argument's lower bit (2, 16, 128 and so on up to
    // 268435456) with bit 0 clear. Any argument reporting a change sets its higher bit instead, so
    // the comparison fails and the page is rebuilt.
    if ((dirty and 0x12492493) == 306783378 && composerImpl.D()) {
        composerImpl.R()
    } else {
        val colors: ThemeColors = AppTheme.colors(composerImpl)
        // Selection is rebuilt from currencies.firstOrNull() whenever g(currencies) reports a
        // change, so a new list resets the choice to its first item, or to null when the list is
        // empty. The amount, remark and two flags below are created only once.
        val currenciesChanged = composerImpl.g(currencies)
        var selectedValue: Any? = composerImpl.N()
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        if (currenciesChanged || selectedValue === empty) {
            selectedValue = androidx.compose.runtime.c_2.N(currencies.firstOrNull(), initialState)
            composerImpl.h0(selectedValue)
        }
        val selectedCurrency = selectedValue as d1_2
        var amountValue: Any? = composerImpl.N()
        if (amountValue === empty) {
            amountValue = androidx.compose.runtime.c_2.N("", initialState)
            composerImpl.h0(amountValue)
        }
        val amountState = amountValue as d1_2
        var remarkValue: Any? = composerImpl.N()
        if (remarkValue === empty) {
            remarkValue = androidx.compose.runtime.c_2.N("", initialState)
            composerImpl.h0(remarkValue)
        }
        val remarkState = remarkValue as d1_2
        var currencyExpandedValue: Any? = composerImpl.N()
        if (currencyExpandedValue === empty) {
            currencyExpandedValue = androidx.compose.runtime.c_2.N(false, initialState)
            composerImpl.h0(currencyExpandedValue)
        }
        val currencyExpanded = currencyExpandedValue as d1_2
        var showConfirmValue: Any? = composerImpl.N()
        if (showConfirmValue === empty) {
            showConfirmValue = androidx.compose.runtime.c_2.N(false, initialState)
            composerImpl.h0(showConfirmValue)
        }
        val showConfirmSheet = showConfirmValue as d1_2
        // Surrounding spaces are trimmed first, so " 12.5 " gives 12.5. Blank or non-numeric text
        // gives null.
        val amountDecimal: BigDecimal? = (amountState.value as String).trim().toBigDecimalOrNull()
        // Fee and total are both 0 unless the amount is positive. For example, amount 100 and rate
        // 0.015 give a fee of 1.50 and a total of 101.50, each rounded half-up to two places.
        val feeAmount: BigDecimal =
            if (amountDecimal != null && amountDecimal > BigDecimal.ZERO) {
                amountDecimal.multiply(rate).setScale(2, RoundingMode.HALF_UP)
            } else {
                BigDecimal.ZERO
            }
        val receivedDecimal: BigDecimal =
            if (amountDecimal != null && amountDecimal > BigDecimal.ZERO) {
                amountDecimal.add(feeAmount).setScale(2, RoundingMode.HALF_UP)
            } else {
                BigDecimal.ZERO
            }
        // Converts the rate to a percentage: 0.015 times 100, rounded to two places, gives 1.50,
        // which TransferDetailSheet prints with a percent sign.
        val feePercent: BigDecimal = rate.multiply(BigDecimal("100")).setScale(2, RoundingMode.HALF_UP)
        // The page body gets every state holder and derived value. dirty shr 24 and 0x70 moves
        // onDismiss's bits (for example 0x20000000 becomes 0x20) into the range for TitledPage's
        // second argument, and 0x30006 is or'd in as a constant.
        BetPanelComponents.TitledPage(
            "转账",
            onDismiss,
            null,
            null,
            colors.pageBackground,
            androidx.compose.runtime.internal.g_2.b(
                1736418050,
                DetailComposeLambda(
                    colors,
                    selectedCurrency,
                    amountDecimal,
                    balances,
                    receivedDecimal,
                    title,
                    kind,
                    subtitle,
                    currencies,
                    feePercent,
                    currencyExpanded,
                    amountState,
                    remarkState,
                    showConfirmSheet
                ),
                composerImpl
            ),
            composerImpl,
            (dirty shr 24 and 0x70) or 0x30006,
            12
        )
        // The currency sheet shows while currencyExpanded is true. Its ToggleStateAction is
        // created once and then reused, because it holds only the state object.
        if (currencyExpanded.value as Boolean) {
            composerImpl.X(-1989662924)
            var dismissValue: Any? = composerImpl.N()
            if (dismissValue === empty) {
                dismissValue = ToggleStateAction(currencyExpanded, 1)
                composerImpl.h0(dismissValue)
            }
            val onSheetDismiss = dismissValue as () -> Unit
            val containerColor = colors.sheetBackground
            val sheetContent = CurrencySheetItems(currencies, selectedCurrency, currencyExpanded, balances, colors) // the currency sheet's rows (SecurityScreenItems is another screen's class)
            a4_2.a(
                onSheetDismiss, null, null, 0.0f, null, containerColor, 0L, 0.0f, 0L, null, null, null,
                androidx.compose.runtime.internal.g_2.b(-1357595435, sheetContent, composerImpl),
                composerImpl, 6, 384, 4062
            )
        } else {
            composerImpl.X(-2007688091)
        }
        // Each optional layer closes with q(false) after its if/else, matching the X call made on
        // whichever branch ran.
        composerImpl.q(false)
        // The confirm sheet needs both the flag and a parsable amount. A zero or negative amount
        // still passes, and in that case fee and total are both 0.
        if (showConfirmSheet.value as Boolean && amountDecimal != null) {
            composerImpl.X(-1988426954)
            val currency = selectedCurrency.value as CurrencyItem?
            val containerColor = colors.sheetBackground
            val sheetState: d6_2 = a4_2.f(6, composerImpl, 2)
            // Reads the expanded bit from dirty, which is 1048576 when h(expanded) reported a
            // change. SheetDismissAction receives expanded as a plain Boolean copy, so it is
            // rebuilt whenever expanded changes.
            val expandedChanged = (dirty and 0x380000) == 1048576
            var dismissValue: Any? = composerImpl.N()
            if (expandedChanged || dismissValue === empty) {
                dismissValue = SheetDismissAction(expanded, showConfirmSheet, 4)
                composerImpl.h0(dismissValue)
            }
            // The sheet body receives subtitle as its recipient, the rounded percent as feeRate,
            // and value as the changed argument for its password input.
            a4_2.a(
                dismissValue as () -> Unit, null, sheetState, 0.0f, null, containerColor, 0L, 0.0f, 0L,
                null, null, null,
                androidx.compose.runtime.internal.g_2.b(
                    1715961548,
                    TransferDetailSheet(
                        colors,
                        subtitle,
                        currency,
                        amountDecimal,
                        feePercent,
                        receivedDecimal,
                        onConfirm,
                        value,
                        remarkState
                    ),
                    composerImpl
                ),
                composerImpl, 0, 384, 4058
            )
        } else {
            composerImpl.X(-2007688091)
        }
        composerImpl.q(false)
        // The overlay is drawn only while expanded is true, after both sheets, with its own b0()
        // and q(true) pair around the indicator.
        if (expanded) {
            composerImpl.X(-1986895368)
            // Full-size dimmed overlay with a progress indicator
            val overlayModifier: q_2 = androidx.compose.foundation.f.f(
                x1_2.c,
                z.b(0.15f, colors.textPrimary),
                androidx.compose.ui.graphics.i0_2.a
            )
            val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val compositeKeyHash = composerImpl.P
            val localMap: o1_2 = composerImpl.n()
            val materialized: q_2 = androidx.compose.ui.a_2.c(composerImpl, overlayModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composerImpl, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // As in the other nodes, the hash is rewritten only when O is true or the stored value
            // differs from P.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
            z4_2.c(0.0f, 0, 0, 29, colors.accent, 0L, composerImpl, null)
            composerImpl.q(true)
        } else {
            composerImpl.X(-2007688091)
        }
        composerImpl.q(false)
    }
    // The scope from u() receives a TransferScreenUpdater holding all eleven original arguments,
    // including the unmodified changed.
    val scope: u1_2? = composerImpl.u()
    if (scope != null) {
        scope.d = TransferScreenUpdater(
            title,
            kind,
            subtitle,
            currencies,
            balances,
            rate,
            expanded,
            value,
            onConfirm,
            onDismiss,
            changed
        )
    }
}
