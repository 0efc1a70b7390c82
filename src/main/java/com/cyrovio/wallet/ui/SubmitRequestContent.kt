/*
 * Lays out a scrollable form as a column of five RoundedCard sections, a bottom spacer and a
 * submit button. The second and third cards reuse CurrencyRowContent in its two modes, fed from
 * this class's states. The submit action is a LoginClickAction that captures the address and memo
 * inputs, focusRequester, feeState, fee and submitState. The field named callback holds an
 * AppColors and is passed into every card's content lambda.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.b1_2
import androidx.compose.runtime.MutableState as d1_2

import colors.AppColors
import com.cyrovio.base.ui.components.l8.L8Widgets
import com.cyrovio.login.ui.LoginClickAction
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.entity.TradeProviderCurrency
import dimens.Dimens

import java.math.BigDecimal

/**
 * rate is the displayed balance in both currency rows. fee is both the mode 1 row's balanceState
 * and a state captured by the submit action.
 */
class SubmitRequestContent(
    private val callback: AppColors,
    private val amountState: d1_2<String>,
    private val rateState: d1_2<String>,
    private val currency: CurrencyItem?,
    private val rate: Double,
    private val feeState: d1_2<String>,
    private val fee: d1_2<String>,
    private val name: String,
    private val provider: TradeProviderCurrency?,
    private val minimum: BigDecimal,
    private val addressState: d1_2<String>,
    private val addressInput: androidx.compose.runtime.snapshots.r_2,
    private val memoInput: androidx.compose.runtime.snapshots.r_2,
    private val focusRequester: b1_2,
    private val submitState: d1_2<String>,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(first: Any?, second: Any?) {
        val composer = first as androidx.compose.runtime.j_2
        // Same skip rule as in CurrencyRowContent: the low two bits equal 2 and D returns true.
        if ((second as Int) and 3 == 2) {
            val skipping = composer as androidx.compose.runtime.o_2
            if (skipping.D()) {
                skipping.R()
                return
            }
        }
        // Scrollable column node holding the form cards
        val scrollModifier = androidx.compose.foundation.f.u(x1_2.c, androidx.compose.foundation.f.r(composer))
        val spacing = Dimens.contentPadding
        val columnModifier = androidx.compose.foundation.layout.b_2.s(scrollModifier, spacing)
        val columnPolicy = androidx.compose.foundation.layout.s.a(
            androidx.compose.foundation.layout.j_2.g(spacing),
            androidx.compose.ui.b_2.m,
            composer,
            0,
        )
        val composerImpl = composer as androidx.compose.runtime.o_2
        val keyHash = composerImpl.P
        val locals = composerImpl.n()
        val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
        val factory = androidx.compose.ui.node.g_2.b
        // The column opened here is closed by the final q(true), so the cards, spacer and button
        // are all its children.
        composerImpl.b0()
        if (composerImpl.O) {
            composerImpl.m(factory)
        } else {
            composerImpl.k0()
        }
        androidx.compose.runtime.c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(composer, locals, androidx.compose.ui.node.g_2.e)
        val setKeyHash = androidx.compose.ui.node.g_2.g
        if (composerImpl.O || composerImpl.N() != keyHash) {
            a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
        // The cards appear in this order. Each content lambda is paired with its own fixed
        // integer, and all five integers differ.
        WalletScreens.RoundedCard(
            androidx.compose.runtime.internal.g_2.b(
                1909446735,
                WalletScreenSlot(callback, 2),
                composer,
            ),
            composer,
            6,
        )
        // Mode 0 row: amountState becomes selectedState and rateState becomes balanceState, with
        // rate shown as the balance.
        WalletScreens.RoundedCard(
            androidx.compose.runtime.internal.g_2.b(
                -1695376506,
                CurrencyRowContent(amountState, rateState, callback, currency, rate),
                composer,
            ),
            composer,
            6,
        )
        // Mode 1 row: feeState is its selectedState, and its amount input and FillAllAction are
        // bound to fee.
        WalletScreens.RoundedCard(
            androidx.compose.runtime.internal.g_2.b(
                -688453817,
                CurrencyRowContent(currency, rate, callback, feeState, fee),
                composer,
            ),
            composer,
            6,
        )
        WalletScreens.RoundedCard(
            androidx.compose.runtime.internal.g_2.b(
                318468872,
                WalletScreenLambda(name, provider, callback, minimum),
                composer,
            ),
            composer,
            6,
        )
        WalletScreens.RoundedCard(
            androidx.compose.runtime.internal.g_2.b(
                1325391561,
                ScreenContentLambda(callback, addressState, 4),
                composer,
            ),
            composer,
            6,
        )
        // A fixed-height gap of Dimens.bottomSpacing before the button.
        androidx.compose.foundation.layout.b_2.d(
            composer,
            x1_2.d(androidx.compose.ui.n_2.a, Dimens.bottomSpacing),
        )
        // The submit action is built only when N returns the empty marker. There is no value check
        // like the balance check CurrencyRowContent uses for FillAllAction.
        var onSubmit = composerImpl.N()
        if (onSubmit == androidx.compose.runtime.i_2.a) {
            val action = LoginClickAction(addressInput, memoInput, focusRequester, feeState as d1_2<Any?>, fee as d1_2<Any?>, submitState as d1_2<Any?>, 2)
            composerImpl.h0(action)
            onSubmit = action
        }
        // The button label is fixed, and onSubmit is cast unchecked to () -> Unit.
        L8Widgets.SubmitButton(54, composer, null, "提交申请", onSubmit as () -> Unit, false)
        composerImpl.q(true)
    }
}
