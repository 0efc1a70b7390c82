/*
 * Holds four Compose content bodies for the wallet screens behind one two-argument function type,
 * and each constructor fixes which body runs. Every constructor packs its arguments into the four
 * untyped slots, first to fourth. invoke casts those slots back by kind, so the slot a constructor
 * writes and the cast in invoke must agree. invoke takes the composer and the changed flags as its
 * two arguments and returns Unit on every path. Three of the bodies build nested layout nodes
 * directly through the composer and open and close them in strict pairs. The fourth only calls
 * WalletScreens.WalletDetailScreen with the stored arguments.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.o1_2
import app.theme.ThemeColors
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.wallet.entity.TradeProviderCurrency
import style.AppShapes
import style.Dimens
import style.FontSizes
import java.math.BigDecimal

/**
 * Composable content lambdas of the wallet screens; [kind] selects which body runs:
 * 0 = contact search list, 1 = wallet disabled notice, 2 = restart call of the detail screen,
 * 3 = withdrawal fee summary.
 */
class WalletScreenLambda : Function2<Any?, Any?, Any?> {
    /**
     * Set only by the constructors: the fee constructor sets 3, the records constructor 2, the
     * contacts constructor 0 and the message constructor 1. The when in invoke reads nothing else
     * to choose its branch.
     */
    @JvmField val kind: Int
    /**
     * The four slots are typed Any? because each kind stores different values in them. For
     * example, kind 0 keeps the search state in fourth and the colors in third, so invoke must
     * cast each slot to what that kind's constructor stored.
     */
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?

    constructor(feeRate: String?, currency: TradeProviderCurrency?, colors: ThemeColors?, received: BigDecimal?) {
        // feeRate goes to first, currency to second, colors to third and received to fourth. The
        // else branch of invoke casts colors and received to non-null types, so passing null for
        // either fails there, not here.
        kind = 3
        this.first = feeRate
        this.second = currency
        this.third = colors
        this.fourth = received
    }

    /**
     * composerArg must be the composer and changedArg an Int. Both are cast without checks, so any
     * other type throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Read once and used as the starting modifier for the search field, the icon, the spacers
        // and the fee column in the branches below.
        val modifier = androidx.compose.ui.n_2.a
        when (kind) {
            0 -> {
                // contacts must be non-null because the cast is to a non-null List. onContactClick
                // may be null, and searchQuery and colors must be non-null.
                val contacts = first as List<*>
                val onContactClick = second as Function1<*, *>?
                val searchQuery = fourth as d1_2<*>
                val colors = third as ThemeColors
                val composer = composerArg as androidx.compose.runtime.j_2
                // Nothing changed and the composer may skip: jump to the end of the group.
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    // Worked case: with changedArg 6, 6 and 3 is 2, so D() decides whether R()
                    // runs and the body returns early. With changedArg 1 or 3 the low bits are not
                    // 2, and the body always composes.
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // The same fillMaxSize value is used for the outer column, the empty-state box and
                // the lazy list.
                val fillMaxSize: FillElement = x1_2.c
                val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                // Every layout node here follows the same order. Read P and n(), derive the node
                // modifier, call b0(), pick m or k0 by O, then make the W calls, with A run only
                // when O is set or N() differs from P. Each b0() is later matched by exactly one
                // q(true).
                val composerImpl = composer as androidx.compose.runtime.o_2
                val compoundKey = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val columnModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, localMap, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != compoundKey) {
                    a2_2.A(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
                // Read from the state on every pass. The cast means the state must hold a non-null
                // String.
                val query = searchQuery.value as String
                val searchModifier = androidx.compose.foundation.layout.b_2.t(modifier, Dimens.padding, Dimens.verticalPadding)
                // A new StateUpdateLambda over searchQuery is built only when N() returns the
                // value in empty, and it is then passed to h0. Any other value N() returns is used
                // as the change handler as it is.
                var onQueryChange = composerImpl.N()
                val empty = androidx.compose.runtime.i_2.a
                if (onQueryChange == empty) {
                    onQueryChange = StateUpdateLambda(searchQuery, 0)
                    composerImpl.h0(onQueryChange)
                }
                ComposeComponents.SearchField(
                    3120,
                    0,
                    composer,
                    searchModifier,
                    query,
                    "搜索联系人",
                    onQueryChange as Function1<*, *>
                )
                // An empty list shows a centered text in a box instead of the lazy list. The two
                // branches start X with different keys, and each branch closes its X with its own
                // q(false).
                if (contacts.isEmpty()) {
                    composerImpl.X(1165966889)
                    val boxMeasurePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                    val boxKey = composerImpl.P
                    val boxLocalMap: o1_2 = composerImpl.n()
                    val boxModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, boxMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, boxLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != boxKey) {
                        a2_2.A(boxKey, composerImpl, boxKey, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, boxModifier, setModifier)
                    // A blank query such as "" or "   " picks the no-contacts text, and any other
                    // query picks the no-match text.
                    o7_2.b(
                        if ((searchQuery.value as String).isBlank()) "暂无联系人" else "无匹配联系人",
                        null,
                        colors.textSecondary,
                        FontSizes.body,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        0,
                        131058
                    )
                    // q(true) closes the box opened with b0() in this branch, and q(false) ends
                    // the group begun by X(1165966889).
                    composerImpl.q(true)
                    composerImpl.q(false)
                } else {
                    composerImpl.X(1166192848)
                    // Uses or, not ||, so both i and g run on every pass whatever the first one
                    // returns.
                    val changed = composerImpl.i(contacts) or composerImpl.g(onContactClick)
                    var listContent = composerImpl.N()
                    // The ListContentLambda is rebuilt when either input reports a change or N()
                    // returns empty. Otherwise the value N() returned is passed to the lazy list
                    // again.
                    if (changed || listContent == empty) {
                        listContent = ListContentLambda(contacts, 2, onContactClick)
                        composerImpl.h0(listContent)
                    }
                    androidx.compose.foundation.lazy.b_2.a(
                        fillMaxSize,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        listContent as Function1<*, *>,
                        composer,
                        6,
                        254
                    )
                    composerImpl.q(false)
                }
                // Closes the outer column that holds the search field. It must come after both
                // branch groups have closed.
                composerImpl.q(true)
                return Unit
            }
            1 -> {
                // onBack may be null and goes straight to TopBar. onContactSupport is forced
                // non-null later, when the button modifier is built.
                val onBack = first as Function0<*>?
                val colors = third as ThemeColors
                val message = second as String?
                val onContactSupport = fourth as Function0<*>?
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val fillMaxSize: FillElement = x1_2.c
                val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                val composerImpl = composer as androidx.compose.runtime.o_2
                val compoundKey = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val columnModifier = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, columnMeasurePolicy, setMeasurePolicy)
                val setLocalMap = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, localMap, setLocalMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != compoundKey) {
                    a2_2.A(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
                ComposeComponents.TopBar("钱包禁用", null, onBack, null, composer, 6, 10)
                val sectionSpacing = Dimens.sectionSpacing
                // This branch nests its nodes as follows. The outer column holds the top bar and a
                // content column. The content column holds the icon box, the message text and the
                // button box, with a b_2.d call before the message and another before the button
                // box.
                val contentModifier = androidx.compose.foundation.layout.b_2.u(fillMaxSize, sectionSpacing, 0.0f, 2)
                val centerHorizontally = androidx.compose.ui.b_2.n
                val contentMeasurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.e,
                    centerHorizontally,
                    composer,
                    54
                )
                val contentKey = composerImpl.P
                val contentLocalMap: o1_2 = composerImpl.n()
                val contentNodeModifier = androidx.compose.ui.a_2.c(composer, contentModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, contentMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, contentLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.N() != contentKey) {
                    a2_2.A(contentKey, composerImpl, contentKey, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, contentNodeModifier, setModifier)
                val iconModifier = androidx.compose.ui.draw.f.a(x1_2.m(modifier, 72f), n0.f.a(AppShapes.iconRadius))
                val iconBackground = colors.iconBackground
                val backgroundShape = androidx.compose.ui.graphics.i0_2.a
                val iconBoxModifier = androidx.compose.foundation.f.f(iconModifier, iconBackground, backgroundShape)
                val center = androidx.compose.ui.b_2.e
                val iconBoxMeasurePolicy = androidx.compose.foundation.layout.n_2.e(center, false)
                val iconBoxKey = composerImpl.P
                val iconBoxLocalMap: o1_2 = composerImpl.n()
                val iconBoxNodeModifier = androidx.compose.ui.a_2.c(composer, iconBoxModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, iconBoxMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, iconBoxLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.N() != iconBoxKey) {
                    a2_2.A(iconBoxKey, composerImpl, iconBoxKey, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, iconBoxNodeModifier, setModifier)
                val icon = p6.a_2.k()
                val iconTint = colors.textSecondary
                c3_2.b(icon, null, x1_2.m(modifier, 40f), iconTint, composer, 432, 0)
                // Closes the icon box, so the message and button that follow belong to the content
                // column.
                composerImpl.q(true)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, sectionSpacing))
                val messageColor = colors.textPrimary
                val bodySize = FontSizes.body
                o7_2.b(
                    message,
                    null,
                    messageColor,
                    bodySize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    androidx.compose.ui.text.style.h_2(3),
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    130546
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.buttonSpacing))
                // onContactSupport!! throws NullPointerException if the message constructor got
                // null for it. That makes its fourth argument required for kind 1, even though its
                // type is nullable.
                val buttonModifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.f.k(
                        7,
                        androidx.compose.foundation.f.f(
                            androidx.compose.ui.draw.f.a(x1_2.a, n0.f.a(AppShapes.buttonRadius)),
                            colors.primary,
                            backgroundShape
                        ),
                        null,
                        onContactSupport!!,
                        false
                    ),
                    0.0f,
                    Dimens.padding,
                    1
                )
                val buttonMeasurePolicy = androidx.compose.foundation.layout.n_2.e(center, false)
                val buttonKey = composerImpl.P
                val buttonLocalMap: o1_2 = composerImpl.n()
                val buttonNodeModifier = androidx.compose.ui.a_2.c(composer, buttonModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, buttonMeasurePolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, buttonLocalMap, setLocalMap)
                if (composerImpl.O || composerImpl.N() != buttonKey) {
                    a2_2.A(buttonKey, composerImpl, buttonKey, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, buttonNodeModifier, setModifier)
                o7_2.b(
                    "联系客服",
                    null,
                    colors.onPrimary,
                    bodySize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131058
                )
                // These three q(true) calls close, in order, the button box, the content column
                // and the outer column. They match the three b0() calls still open at this point.
                composerImpl.q(true)
                composerImpl.q(true)
                composerImpl.q(true)
                return Unit
            }
            2 -> {
                // The records constructor stores onShowTxInfo in fourth and onOrderAccept in
                // third. They are read back from those same slots and passed on in parameter
                // order. changedArg is not read in this branch.
                val records = first as List<*>?
                val onShowTrace = second as Function0<*>?
                val onShowTxInfo = fourth as Function0<*>?
                val onOrderAccept = third as Function0<*>?
                val composer = composerArg as androidx.compose.runtime.j_2
                // Restart call: recomposes the detail screen with forced change flags.
                WalletScreens.WalletDetailScreen(
                    records,
                    onShowTrace,
                    onShowTxInfo,
                    onOrderAccept,
                    composer,
                    androidx.compose.runtime.c_2.b0(1)
                )
                return Unit
            }
            else -> {
                // Reached only with kind 3, since no constructor sets any value outside 0 to 3.
                val feeRate = first as String?
                val currency = second as TradeProviderCurrency?
                val colors = third as ThemeColors
                // Cast to non-null BigDecimal, so a null fourth slot throws here before anything
                // is composed.
                val received = fourth as BigDecimal
                val composer = composerArg as androidx.compose.runtime.j_2
                if ((3 and (changedArg as Int)) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // Unlike kinds 0 and 1, the column's modifier here is built from Dimens.padding
                // and Dimens.verticalPadding rather than from fillMaxSize.
                val paddedModifier = androidx.compose.foundation.layout.b_2.t(modifier, Dimens.padding, Dimens.verticalPadding)
                val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                val composerImpl = composer as androidx.compose.runtime.o_2
                val compoundKey = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, columnMeasurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != compoundKey) {
                    a2_2.A(compoundKey, composerImpl, compoundKey, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, columnModifier, androidx.compose.ui.node.g_2.d)
                // feeRate is joined to "%" by string concatenation. So "0.5" shows as "0.5%", and
                // a null feeRate shows as "null%".
                WalletScreens.InfoRow("手续费率", feeRate + "%", null, false, composer, 6, 12)
                // With no currency, only the fee-rate row, the divider and the received row
                // appear. The X started on either path is still closed by the q(false) after this
                // if/else.
                if (currency == null) {
                    composerImpl.X(-1981971868)
                } else {
                    composerImpl.X(-1981971867)
                    // A null bound counts as 0.0. For example, minFeeAmount null and maxFeeAmount
                    // 5.0 give the text "0.00 - 5.00".
                    val minFeeAmount = currency.minFeeAmount
                    val minFee: Double
                    if (minFeeAmount != null) {
                        minFee = minFeeAmount
                    } else {
                        minFee = 0.0
                    }
                    val maxFeeAmount = currency.maxFeeAmount
                    val maxFee: Double
                    if (maxFeeAmount != null) {
                        maxFee = maxFeeAmount
                    } else {
                        maxFee = 0.0
                    }
                    // The fee range row is shown only when at least one bound is set.
                    if (!(minFee > 0.0) && !(maxFee > 0.0)) {
                        // Negative or NaN bounds fail the > 0.0 test and count as unset. So min
                        // -1.0 with max 0.0 hides the row, the same as two nulls.
                        composerImpl.X(-903480079)
                    } else {
                        composerImpl.X(-305818840)
                        // String.format without a Locale uses the default locale, so the decimal
                        // separator can differ between devices. Each bound gets exactly two
                        // decimals with half-up rounding, so 0.125 becomes "0.13".
                        WalletScreens.InfoRow(
                            "手续费范围",
                            a2_2.v(String.format("%.2f", minFee), " - ", String.format("%.2f", maxFee)),
                            null,
                            false,
                            composer,
                            6,
                            12
                        )
                    }
                    composerImpl.q(false)
                    // The trade range follows the fee-range rules: null becomes 0.0, and the row
                    // appears only if either bound is above 0.0.
                    val minTradeAmount = currency.minTradeAmount
                    val minTrade: Double
                    if (minTradeAmount != null) {
                        minTrade = minTradeAmount
                    } else {
                        minTrade = 0.0
                    }
                    val maxTradeAmount = currency.maxTradeAmount
                    val maxTrade: Double
                    if (maxTradeAmount != null) {
                        maxTrade = maxTradeAmount
                    } else {
                        maxTrade = 0.0
                    }
                    if (!(minTrade > 0.0) && !(maxTrade > 0.0)) {
                        composerImpl.X(-903480079)
                    } else {
                        composerImpl.X(-305810523)
                        WalletScreens.InfoRow(
                            "提现金额范围",
                            a2_2.v(String.format("%.2f", minTrade), " - ", String.format("%.2f", maxTrade)),
                            null,
                            false,
                            composer,
                            6,
                            12
                        )
                    }
                    composerImpl.q(false)
                }
                // Ends the group chosen by the currency null check, and runs on both paths.
                composerImpl.q(false)
                // The divider and the received row are drawn whether or not currency is null.
                androidx.compose.material3.e_2.h(null, 0.0f, colors.divider, composer, 0, 3)
                // toPlainString never uses exponent notation, so a value such as 1E+3 shows as
                // "1000".
                val receivedText = received.toPlainString()
                val highlight = colors.highlight
                // The only InfoRow in this branch that is given a color and true. It passes 3078
                // where the others pass 6.
                WalletScreens.InfoRow(
                    "实际到账",
                    receivedText,
                    androidx.compose.ui.graphics.z(highlight),
                    true,
                    composer,
                    3078,
                    0
                )
                // Closes the padded column opened with b0() at the start of this branch.
                composerImpl.q(true)
                return Unit
            }
        }
    }

    /**
     * Sets kind 2. onShowTxInfo and onOrderAccept land in fourth and third, which is the reverse
     * of their parameter order, and invoke reads them from those same slots.
     */
    constructor(
        records: List<*>?,
        onShowTrace: Function0<*>?,
        onShowTxInfo: Function0<*>?,
        onOrderAccept: Function0<*>?,
        marker: Int
    ) {
        kind = 2
        this.first = records
        this.second = onShowTrace
        this.fourth = onShowTxInfo
        this.third = onOrderAccept
    }

    /**
     * Puts contacts in first, onContactClick in second, colors in third and the search state in
     * fourth. Kind 0 casts contacts, colors and the state to non-null types, so none of them may
     * be null when the body runs.
     */
    constructor(contacts: List<*>?, onContactClick: Function1<*, *>?, searchQuery: d1_2<*>?, colors: ThemeColors?) {
        kind = 0
        this.first = contacts
        this.second = onContactClick
        this.fourth = searchQuery
        this.third = colors
    }

    /**
     * colors goes to third and message to second, the reverse of their parameter order. Kind 1
     * casts colors to non-null, while message and onBack stay nullable.
     */
    constructor(onBack: Function0<*>?, colors: ThemeColors?, message: String?, onContactSupport: Function0<*>?) {
        kind = 1
        this.first = onBack
        this.third = colors
        this.second = message
        this.fourth = onContactSupport
    }
}
