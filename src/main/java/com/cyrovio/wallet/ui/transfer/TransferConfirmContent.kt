/*
 * Emits the transfer confirmation body as one pass of a Compose lambda that takes a composer and
 * change flags. Unless the pass is skipped, it opens an outer column and fills it in a fixed
 * order: a recipient card, then a card with the currency selector, amount field and fee rows, then
 * a further block, a remark card and a confirm box. The MutableState fields are shared with the
 * caller. This pass reads selectedCurrency, amountState and remarkState, and it hands the states
 * to handlers that are built once or rebuilt when the composer reports changed inputs. Each block
 * opened with b0() is closed by a later q(true), innermost first.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.m0_2
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.v1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.text.x_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.c_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.a_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.text.k0_2
import com.cyrovio.base.ui.components.l8.StateBoundContent
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.uikit.chat.search.image.ImageSearchLambda2
import com.cyrovio.login.ui.LoginClickAction
import app.theme.ThemeColors
import design.AppColors
import design.AvatarSize
import design.CornerRadius
import design.Spacing
import java.math.BigDecimal

// ─── Transfer confirm content ─────────────────────────────────────────────────

class TransferConfirmContent(
    val colors: ThemeColors,
    val selectedCurrency: MutableState<CurrencyItem?>,
    val amount: BigDecimal,
    val balances: Map<String, Any?>,
    val deduction: BigDecimal,
    val walletAddress: String,
    val coinType: Byte,
    val recipientName: String,
    val currencies: List<CurrencyItem>,
    val feeRate: BigDecimal,
    val currencyExpanded: MutableState<Boolean>,
    val amountState: MutableState<String>,
    val remarkState: MutableState<String>,
    val navigator: MutableState<Any?>
) : Function2<Any?, Any?, Unit> {

    override fun invoke(arg1: Any?, arg2: Any?) {
        // Colors are remapped by role: divider goes to both amountText calls, accent colors both
        // cursors and the confirm button background, and cardBackground fills each of the three
        // cards.
        val surfaceRaised = colors.divider
        val primaryText = colors.accent
        val bg = colors.cardBackground
        // arg1 must be the composer object and arg2 an Int, or the casts throw. The body is
        // bypassed only when the low two bits of arg2 equal 2 and D() returns true. For example,
        // arg2 = 6 gives 6 and 3 = 2, so D() decides, while arg2 = 7 gives 3 and everything is
        // emitted.
        val composerApi = arg1 as androidx.compose.runtime.j_2
        // Skip when the composer reports nothing changed
        if ((arg2 as Int) and 3 == 2 && (composerApi as o_2).D()) {
            (composerApi as o_2).R()
        } else {
            val modifier = androidx.compose.foundation.f.u(
                x1_2.c,
                androidx.compose.foundation.f.r(composerApi)
            )
            // gap feeds the outer column's b_2.s and j_2.g, each card's b_2.s, the b_2.d calls
            // beside the amount and remark labels, and the confirm box's b_2.u, so one change here
            // moves all of them together.
            val gap = Spacing.extraLarge
            val columnModifier = androidx.compose.foundation.layout.b_2.s(modifier, gap)
            val arrangement = androidx.compose.foundation.layout.j_2.g(gap)
            val start = androidx.compose.ui.b_2.m
            val columnMeasure = s.a(
                arrangement,
                start,
                composerApi,
                0
            )
            // Every block repeats this sequence. It saves P and n(), passes the block's modifier
            // to a_2.c and calls b0(). It then calls m(lambdaC) when O is true or k0() otherwise.
            // It writes the measure, the n() value and the a_2.c result through c_2.W with
            // lambdaD, lambdaF and lambdaG. Finally it calls a2_2.A only when O is true or N()
            // differs from the saved P. Each later copy keeps this order with its own saved P, and
            // the block stays open until its matching q(true).
            val composer = composerApi as o_2
            val cmp = composer.P
            val pv = composer.n()
            val cm = a_2.c(
                composer,
                columnModifier
            )
            // lambdaC here and lambdaD, lambdaF, lambdaE and lambdaG below are read once and
            // reused by all eight blocks.
            val lambdaC = androidx.compose.ui.node.g_2.b
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            val lambdaD = androidx.compose.ui.node.g_2.f
            c_2.W(composer, columnMeasure, lambdaD)
            val lambdaF = androidx.compose.ui.node.g_2.e
            c_2.W(composer, pv, lambdaF)
            val lambdaE = androidx.compose.ui.node.g_2.g
            if (composer.O || composer.N() != cmp) {
                a2_2.A(
                    cmp,
                    composer,
                    cmp,
                    lambdaE
                )
            }
            val lambdaG = androidx.compose.ui.node.g_2.d
            c_2.W(composer, cm, lambdaG)
            // Transfer info row
            val cardModifier = x1_2.a
            // cardModifier (x1_2.a) is the base for every card, row, the m0_2.a block and the
            // confirm box. cardRadius is used for the three cards, while the confirm box uses
            // CornerRadius.extraLarge.
            val cardRadius = CornerRadius.large
            val clip = androidx.compose.ui.draw.f.a(
                cardModifier,
                n0.f.a(cardRadius)
            )
            val cardShape = i0_2.a
            val rowMod = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.f.f(clip, bg, cardShape),
                gap
            )
            val rowCentered = androidx.compose.ui.b_2.k
            val rowArr = androidx.compose.foundation.layout.j_2.a
            val row = s1_2.b(
                rowArr,
                rowCentered,
                composer,
                48
            )
            val cmp2 = composer.P
            val pv2 = composer.n()
            val cm2 = a_2.c(
                composer,
                rowMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, row, lambdaD)
            c_2.W(composer, pv2, lambdaF)
            if (composer.O || composer.N() != cmp2) {
                a2_2.A(
                    cmp2,
                    composer,
                    cmp2,
                    lambdaE
                )
            }
            c_2.W(composer, cm2, lambdaG)
            val avatarSize = x1_2.m(
                n_2.a,
                AvatarSize.standard
            )
            // When N() returns i_2.a, ImageSearchLambda2(29) is built and passed to h0. Otherwise
            // the value N() returned is used as is, because no input is checked for this slot.
            var resultFactory = composer.N()
            val empty = androidx.compose.runtime.i_2.a
            if (resultFactory == empty) {
                resultFactory = ImageSearchLambda2(29)
                composer.h0(resultFactory)
            }
            val addr = walletAddress
            val changes = composer.g(addr)
            val ct = coinType
            // Kotlin's or on Booleans does not short-circuit, so c(ct) is called even when g(addr)
            // is already true. DefaultAvatarUpdater is rebuilt when either check reports true or
            // the slot holds i_2.a, for example after a new walletAddress with the same coinType.
            val result = changes or composer.c(ct)
            var resultC = composer.N()
            if (result || resultC == empty) {
                resultC = DefaultAvatarUpdater(addr, ct)
                composer.h0(resultC)
            }
            androidx.compose.ui.viewinterop.f.a(
                resultFactory as (Any?) -> Any?,
                avatarSize,
                resultC as (Any?) -> Any?,
                composer,
                6,
                0
            )
            androidx.compose.foundation.layout.b_2.d(
                composer,
                x1_2.m(
                    n_2.a,
                    Spacing.large
                )
            )
            // infoScope.a(n_2.a, 1.0f, true) is called afresh for the info column, the currency
            // label, the amount field and the remark field, so each gets its own modifier from the
            // same arguments.
            val infoScope = v1_2.a
            val infoMod = infoScope.a(n_2.a, 1.0f, true)
            val infoArr = androidx.compose.foundation.layout.j_2.c
            val infoS = s.a(
                infoArr,
                start,
                composer,
                0
            )
            val cmp3 = composer.P
            val pv3 = composer.n()
            val cm3 = a_2.c(
                composer,
                infoMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, infoS, lambdaD)
            c_2.W(composer, pv3, lambdaF)
            if (composer.O || composer.N() != cmp3) {
                a2_2.A(
                    cmp3,
                    composer,
                    cmp3,
                    lambdaE
                )
            }
            c_2.W(composer, cm3, lambdaG)
            // bodySize, taken from AppColors.medium, goes to the name, the labels, the
            // selected-currency text and the button text. The subtitle uses AppColors.small and
            // the amount field uses AppColors.large.
            val bodySize = AppColors.medium
            val bold = androidx.compose.ui.text.font.t_2.d
            o7_2.b(
                recipientName,
                null,
                colors.textPrimary,
                bodySize,
                null,
                bold,
                null,
                0L,
                null,
                null,
                0L,
                2,
                false,
                1,
                0,
                null,
                null,
                composer,
                196608,
                3120,
                120786
            )
            androidx.compose.foundation.layout.b_2.d(
                composer,
                x1_2.d(
                    n_2.a,
                    Spacing.extraSmall
                )
            )
            // recipientName is placed between two fixed text pieces, so an empty name leaves them
            // joined by two spaces.
            val subText = "\u5C06\u5411 $recipientName \u53D1\u8D77\u8F6C\u8D26"
            o7_2.b(
                subText,
                null,
                colors.textTertiary,
                AppColors.small,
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
            // The first q(true) closes the info column and the second closes the recipient card
            // row.
            composer.q(true)
            composer.q(true)
            // Currency selector, amount input and fee rows
            val colMod = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(cardModifier, n0.f.a(cardRadius)),
                    bg,
                    cardShape
                ),
                gap
            )
            val colS = s.a(
                infoArr,
                start,
                composer,
                0
            )
            val cmp4 = composer.P
            val pv4 = composer.n()
            val cm4 = a_2.c(
                composer,
                colMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, colS, lambdaD)
            c_2.W(composer, pv4, lambdaF)
            if (composer.O || composer.N() != cmp4) {
                a2_2.A(
                    cmp4,
                    composer,
                    cmp4,
                    lambdaE
                )
            }
            c_2.W(composer, cm4, lambdaG)
            // With an empty currencies list, false goes to f.k beside the StateClickAction, which
            // is the same constant the confirm box always passes.
            val nonEmpty = currencies.isNotEmpty()
            // StateClickAction(currencyExpanded, 0) is built only when N() returns i_2.a, and no
            // change check is made on currencyExpanded.
            var expandedC = composer.N()
            if (expandedC == empty) {
                expandedC = StateClickAction(currencyExpanded, 0)
                composer.h0(expandedC)
            }
            val selectorMod = androidx.compose.foundation.f.k(
                6,
                cardModifier,
                null,
                expandedC as () -> Any?,
                nonEmpty
            )
            // vPad (Spacing.medium) feeds the b_2.u of the selector and amount rows, both j_2.g
            // arrangements of the m0_2.a block, and the x1_2.d before the confirm box.
            val vPad = Spacing.medium
            val selectorRowMod = androidx.compose.foundation.layout.b_2.u(selectorMod, 0.0f, vPad, 1)
            val row2 = s1_2.b(
                rowArr,
                rowCentered,
                composer,
                48
            )
            val cmp5 = composer.P
            val pv5 = composer.n()
            val cm5 = a_2.c(
                composer,
                selectorRowMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, row2, lambdaD)
            c_2.W(composer, pv5, lambdaF)
            if (composer.O || composer.N() != cmp5) {
                a2_2.A(
                    cmp5,
                    composer,
                    cmp5,
                    lambdaE
                )
            }
            c_2.W(composer, cm5, lambdaG)
            o7_2.b(
                "\u8d27\u5e01",
                infoScope.a(n_2.a, 1.0f, true),
                colors.textSecondary,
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
                131056
            )
            // The selector text is the name plus the balance to two decimals. For example, name
            // ABC with 12.5 gives ABC(12.50), and an id missing from balances gives ABC(0.00).
            // With nothing selected, a fixed prompt is used instead. String.format uses the
            // default locale, so the decimal separator can differ.
            val selectedItem = selectedCurrency.value
            val displayText = if (selectedItem != null) {
                val name = selectedItem.name
                // A present value must be a Double, since the cast throws for other types; a null
                // or missing entry becomes 0.0.
                val balanceValue = balances[selectedItem.id] as Double?
                    ?: 0.0
                String.format(
                    "%s(%.2f)",
                    name,
                    balanceValue
                )
            } else {
                "\u9009\u62e9\u8d27\u5e01"
            }
            o7_2.b(
                displayText,
                null,
                colors.textPrimary,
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
                0,
                0,
                131058
            )
            c3_2.b(
                com.bumptech.glide.e_2.v(),
                null,
                x1_2.m(n_2.a, 20f),
                colors.textTertiary,
                composer,
                432,
                0
            )
            // Closes the selector row. amountText with surfaceRaised then sits in the card column
            // between the selector and amount rows, and it is called again after the amount row.
            composer.q(true)
            amountText(surfaceRaised, composer, 0)
            // Amount input
            val amountRowMod = androidx.compose.foundation.layout.b_2.u(
                cardModifier,
                0.0f,
                vPad,
                1
            )
            val amountRow = s1_2.b(
                rowArr,
                rowCentered,
                composer,
                48
            )
            val cmp6 = composer.P
            val pv6 = composer.n()
            val cm6 = a_2.c(
                composer,
                amountRowMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, amountRow, lambdaD)
            c_2.W(composer, pv6, lambdaF)
            if (composer.O || composer.N() != cmp6) {
                a2_2.A(
                    cmp6,
                    composer,
                    cmp6,
                    lambdaE
                )
            }
            c_2.W(composer, cm6, lambdaG)
            o7_2.b(
                "\u91d1\u989d",
                null,
                colors.textSecondary,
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
            androidx.compose.foundation.layout.b_2.d(
                composer,
                x1_2.m(
                    n_2.a,
                    gap
                )
            )
            // The field shows amountState's current text, and every edit passes through
            // DecimalInputHandler mode 0 before reaching amountState, so typing 1,000 stores 1000.
            val amountTextValue = amountState.value
            val textStyle = k0_2(
                colors.textPrimary,
                AppColors.large,
                androidx.compose.ui.text.font.t_2.f,
                0L,
                0,
                0L,
                null,
                null,
                16777208
            )
            val keyboardOptions = x_2(
                9,
                0,
                123
            )
            val cursorBrush = e1_2(primaryText)
            val weightMod = infoScope.a(n_2.a, 1f, true)
            // This handler is built only on a pass where N() returns i_2.a, and no change check is
            // made on amountState.
            var resultInput = composer.N()
            if (resultInput == empty) {
                resultInput = DecimalInputHandler(amountState, 0)
                composer.h0(resultInput)
            }
            // The trailing content wraps StateBoundContent(colors, amountState, 5). The m0_2.a
            // block uses mode 6 on amountState, and the remark field uses mode 7 on remarkState.
            androidx.compose.foundation.text.j_2.c(
                amountTextValue,
                resultInput as (Any?) -> Any?,
                weightMod,
                false,
                false,
                textStyle,
                keyboardOptions,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                cursorBrush,
                androidx.compose.runtime.internal.g_2.b(
                    1509663878,
                    StateBoundContent(colors, amountState, 5),
                    composer
                ),
                composer,
                102236208,
                196608,
                16024
            )
            // Closes the amount row; the second amountText call and both infoRow calls stay inside
            // the card column.
            composer.q(true)
            amountText(surfaceRaised, composer, 0)
            // toPlainString avoids exponent form, so a feeRate of 1E+1 shows 10% and 0.50 shows
            // 0.50%.
            infoRow(
                "\u624b\u7eed\u8d39\u7387",
                feeRate.toPlainString() + "%",
                colors.textSecondary,
                false,
                composer,
                6,
                8
            )
            // The deduction is shown at its stored scale, so 1.500 stays 1.500. Unlike the fee
            // row, it passes textPrimary and true.
            infoRow(
                "\u5b9e\u9645\u6263\u6b3e",
                deduction.toPlainString(),
                colors.textPrimary,
                true,
                composer,
                3078,
                0
            )
            // Closes the card column, so the m0_2.a block follows the cards directly inside the
            // outer column.
            composer.q(true)
            m0_2.a(
                cardModifier,
                androidx.compose.foundation.layout.j_2.g(vPad),
                androidx.compose.foundation.layout.j_2.g(vPad),
                0,
                0,
                null,
                androidx.compose.runtime.internal.g_2.b(
                    -162550947,
                    StateBoundContent(colors, amountState, 6),
                    composer
                ),
                composer,
                1572870,
                56
            )
            // Remark input
            val remarkMod = androidx.compose.foundation.layout.b_2.s(
                androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(cardModifier, n0.f.a(cardRadius)),
                    bg,
                    cardShape
                ),
                gap
            )
            val remarkRow = s1_2.b(
                rowArr,
                rowCentered,
                composer,
                48
            )
            val cmp7 = composer.P
            val pv7 = composer.n()
            val cm7 = a_2.c(
                composer,
                remarkMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, remarkRow, lambdaD)
            c_2.W(composer, pv7, lambdaF)
            if (composer.O || composer.N() != cmp7) {
                a2_2.A(
                    cmp7,
                    composer,
                    cmp7,
                    lambdaE
                )
            }
            c_2.W(composer, cm7, lambdaG)
            o7_2.b(
                "\u5907\u6ce8",
                null,
                colors.textSecondary,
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
            androidx.compose.foundation.layout.b_2.d(
                composer,
                x1_2.m(
                    n_2.a,
                    gap
                )
            )
            val remarkValue = remarkState.value
            val remarkStyle = k0_2(
                colors.textPrimary,
                bodySize,
                null,
                0L,
                0,
                0L,
                null,
                null,
                16777212
            )
            val remarkCursor = e1_2(primaryText)
            val remarkWeight = infoScope.a(n_2.a, 1f, true)
            // The remark uses DecimalInputHandler mode 1, which stores each edit unchanged. It
            // also passes null where the amount field passes keyboard options.
            var remarkInput = composer.N()
            if (remarkInput == empty) {
                remarkInput = DecimalInputHandler(remarkState, 1)
                composer.h0(remarkInput)
            }
            androidx.compose.foundation.text.j_2.c(
                remarkValue,
                remarkInput as (Any?) -> Any?,
                remarkWeight,
                false,
                false,
                remarkStyle,
                null,
                null,
                true,
                0,
                0,
                null,
                null,
                null,
                remarkCursor,
                androidx.compose.runtime.internal.g_2.b(
                    -450454768,
                    StateBoundContent(colors, remarkState, 7),
                    composer
                ),
                composer,
                100663344,
                196608,
                16088
            )
            composer.q(true)
            androidx.compose.foundation.layout.b_2.d(
                composer,
                x1_2.d(
                    n_2.a,
                    vPad
                )
            )
            // Confirm button
            val buttonMod = androidx.compose.foundation.f.f(
                androidx.compose.ui.draw.f.a(cardModifier, n0.f.a(CornerRadius.extraLarge)),
                primaryText,
                cardShape
            )
            // or without short-circuit runs all four checks: g on selectedCurrency and i on
            // amount, balances and deduction. LoginClickAction is rebuilt when any check reports
            // true or the slot holds i_2.a. amountState and navigator are passed as MutableState
            // objects and are not checked.
            val selectedChanged = composer.g(selectedCurrency)
            val amount = this.amount
            val changedAll = selectedChanged or composer.i(amount) or composer.i(balances) or composer.i(deduction)
            var onConfirm = composer.N()
            if (changedAll || onConfirm == empty) {
                onConfirm = LoginClickAction(amount, balances, deduction, selectedCurrency as MutableState<Any?>, amountState as MutableState<Any?>, navigator, 3)
                composer.h0(onConfirm)
            }
            val confirmMod = androidx.compose.foundation.layout.b_2.u(
                androidx.compose.foundation.f.k(
                    7,
                    buttonMod,
                    null,
                    onConfirm as () -> Any?,
                    false
                ),
                0.0f,
                gap,
                1
            )
            val boxMeasure = androidx.compose.foundation.layout.n_2.e(
                androidx.compose.ui.b_2.e,
                false
            )
            val cmp8 = composer.P
            val pv8 = composer.n()
            val cm8 = a_2.c(
                composer,
                confirmMod
            )
            composer.b0()
            if (composer.O) {
                composer.m(lambdaC)
            } else {
                composer.k0()
            }
            c_2.W(composer, boxMeasure, lambdaD)
            c_2.W(composer, pv8, lambdaF)
            if (composer.O || composer.N() != cmp8) {
                a2_2.A(
                    cmp8,
                    composer,
                    cmp8,
                    lambdaE
                )
            }
            c_2.W(composer, cm8, lambdaG)
            o7_2.b(
                "\u786e\u8ba4\u8f6c\u8d26",
                null,
                colors.onAccent,
                bodySize,
                null,
                bold,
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
                196614,
                0,
                131026
            )
            // Closes the confirm box and then the outer column. The eight q(true) calls match the
            // eight b0() calls, so removing or moving one leaves the nesting unbalanced.
            composer.q(true)
            composer.q(true)
        }
    }
}
