/*
 * Renders the confirm sheet's body as a function object that is invoked with a scope, a composer
 * and an int change mask. It emits one layout node holding a title, five detail rows, an optional
 * remark row, a password hint and a password input, and b0() at the start is paired with q(true)
 * at the end. Amounts arrive already computed by the caller, and this class only formats them. The
 * password callback is kept in the composer slot through N() and h0(), so the same
 * RedPacketListBuilder instance is reused across invocations.
 */
package com.cyrovio.wallet.ui.transfer

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import androidx.compose.ui.n_2
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.ui.redpacket.RedPacketListBuilder
import dimens.AppColors
import dimens.Dimens
import app.theme.ThemeColors
import java.math.BigDecimal
import java.math.RoundingMode

/** Content of the confirm sheet: transfer details, payment password hint and password input. */
class TransferDetailSheet(
    val colors: ThemeColors,
    val recipient: String,
    val currency: CurrencyItem?,
    val amount: BigDecimal,
    val feeRate: BigDecimal,
    val receivedAmount: BigDecimal,
    val onConfirm: Function4<*, *, *, *, *>,
    val changed: Int,
    val remarkState: d1_2
) : (u_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override fun invoke(
        scope: u_2,
        composer: androidx.compose.runtime.j_2,
        sheetChanged: Int
    ) {
        val composerImpl = composer as o_2
        // When the mask's 0x11 bits read exactly 16 and D() returns true, only R() runs and
        // nothing below is emitted. For example, sheetChanged 16 gives 16 and can take that path,
        // while 17 gives 17 and always renders.
        if ((sheetChanged and 0x11) == 16 && composerImpl.D()) {
            composerImpl.R()
        } else {
            val fillWidth: FillElement = x1_2.a
            val horizontalPadding = Dimens.sheetHorizontalPadding
            val verticalPadding = Dimens.itemSpacing
            // Starts from fillWidth and passes Dimens.sheetHorizontalPadding and
            // Dimens.itemSpacing to b_2.t. The same itemSpacing value is reused later as the
            // hint's bottom offset.
            val contentModifier: androidx.compose.ui.q_2 =
                androidx.compose.foundation.layout.b_2.t(fillWidth, horizontalPadding, verticalPadding)
            val columnPolicy: t_2 =
                s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0)
            val compositeKeyHash = composerImpl.P
            val localMap: o1_2 = composerImpl.n()
            val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer, contentModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            // This b0() is paired with the q(true) at the end of the branch, and every title, row
            // and input emitted between the two becomes part of this node, so new content must
            // stay inside that pair.
            composerImpl.b0()
            // m(nodeFactory) is called only while O is true; in every other case k0() runs
            // instead.
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The key hash is written through a2_2.A only when O is true or the value read from
            // N() differs from P.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
            val titleColor = colors.textPrimary
            val titleSize = AppColors.titleSize
            val titleWeight = androidx.compose.ui.text.font.t_2.f
            val titleBottom = Dimens.titleSpacing
            val modifierCompanion = n_2.a
            o7_2.b(
                "\u8f6c\u51fa\u8be6\u60c5",
                androidx.compose.foundation.layout.b_2.w(modifierCompanion, 0.0f, 0.0f, 0.0f, titleBottom, 7),
                titleColor, titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 196614, 0, 131024
            )
            // These rows pass changed 6 and defaults 8. Because defaults has bit 8 set, DetailRow
            // forces bold to false whatever is passed.
            DetailRow("\u8f6c\u8d26\u8054\u7cfb\u4eba", recipient, colors.textPrimary, false, composer, 6, 8)
            // A null currency shows an empty name.
            val name: String = currency?.name ?: ""
            DetailRow("\u8d27\u5e01", name, colors.textPrimary, false, composer, 6, 8)
            val mode = RoundingMode.HALF_UP
            // Rounds half-up to two places, so 12.345 shows as 12.35 and 5 as 5.00. toPlainString
            // keeps large values out of exponent notation.
            val amountText = amount.setScale(2, mode).toPlainString()
            DetailRow("\u8f6c\u8d26\u91d1\u989d", amountText, colors.textPrimary, false, composer, 6, 8)
            // feeRate already arrives as a percentage, so only a percent sign is appended: 1.50
            // shows as 1.50%.
            DetailRow(
                "\u624b\u7eed\u8d39\u7387",
                feeRate.toPlainString() + "%",
                colors.textSecondary,
                false,
                composer,
                6,
                8
            )
            val receivedText = receivedAmount.toPlainString()
            // Passes changed 3078 (0xC06) and defaults 0. With bits 0xC00 already set, DetailRow
            // skips checking bold and keeps it true, which makes this the only bold value.
            DetailRow("\u5b9e\u9645\u6263\u6b3e", receivedText, colors.textPrimary, true, composer, 3078, 0)
            // The remark row appears only when the remark has non-whitespace text. Each branch
            // gives X its own integer, and the q(false) below follows either branch.
            if (!(remarkState.value as String).isBlank()) {
                composerImpl.X(1872551138)
                DetailRow(
                    "\u5907\u6ce8",
                    remarkState.value as String,
                    colors.textSecondary,
                    false,
                    composer,
                    6,
                    8
                )
            } else {
                composerImpl.X(-2100694036)
            }
            composerImpl.q(false)
            // Passes a modifier sized by Dimens.sectionSpacing to b_2.d, placing it between the
            // detail rows and the password hint.
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, Dimens.sectionSpacing))
            o7_2.b(
                "\u8bf7\u8f93\u5165\u652f\u4ed8\u5bc6\u7801",
                androidx.compose.foundation.layout.b_2.w(modifierCompanion, 0.0f, 0.0f, 0.0f, verticalPadding, 7),
                colors.textSecondary, AppColors.hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131056
            )
            // Remembered password callback, recreated when currency, callback or amount change
            val invalid = composerImpl.g(currency) or composerImpl.g(onConfirm) or composerImpl.i(amount)
            // g() runs for currency and onConfirm and i() runs for amount. Their results are
            // joined with or rather than ||, so all three checks run on every pass.
            var onPassword = composerImpl.N()
            // A new builder is made when any check reports a change or the slot holds i_2.a. h0()
            // then stores it so later passes read it back from N().
            if (invalid || onPassword === androidx.compose.runtime.i_2.a) {
                // Casts onConfirm to a function of String, BigDecimal, String and String, and
                // remarkState to MutableState<String>, before handing both to the builder.
                onPassword = RedPacketListBuilder(currency, onConfirm as kotlin.jvm.functions.Function4<String, BigDecimal, String, String, Unit>, amount, remarkState as MutableState<String>)
                composerImpl.h0(onPassword)
            }
            // The stored callback is handed over as a (String) -> Unit, and the class's changed
            // value goes through as the fourth argument.
            BetPanelComponents.PasswordInput(
                onPassword as (String) -> Unit,
                null,
                0,
                changed,
                composer,
                0,
                6
            )
            // Adds a final gap of Dimens.bottomSpacing before q(true) closes the node opened by
            // b0().
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, Dimens.bottomSpacing))
            composerImpl.q(true)
        }
    }
}
