/*
 * Lays out a withdraw sheet as a padded column whose content depends on step: at 0 it shows the
 * withdraw details and a confirm button, at any other value a password field and a help link.
 * Amount, fee rate, receive amount, currency and onSubmit are fixed constructor values, while
 * step, remark, passwordLength, sending and dismissed are state holders shared with StepAction and
 * WithdrawSubmitHandler. The confirm button runs StepAction(step, passwordLength, 2), and
 * completing the password runs WithdrawSubmitHandler, which calls onSubmit on scope. Each branch
 * opens a group with X(key) and closes it with q(false), inside a column node opened by b0() and
 * closed by q(true).
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.n2_2
import androidx.compose.runtime.o1_2

import callbacks.TaggedAction
import com.cyrovio.base.config.UserConfig
import com.cyrovio.base.ui.components.l8.L8Components
import com.cyrovio.wallet.entity.CurrencyItem
import design.FontSizes
import design.Spacing
import theme.AppColors
import util.Strings

import java.math.BigDecimal
import java.math.RoundingMode

/** Withdraw bottom-sheet body: confirm details → password entry. */
class WithdrawSheetContent(
    val colors: AppColors,
    val currency: CurrencyItem?,
    val amount: BigDecimal,
    val feeRate: String,
    val receiveAmount: BigDecimal,
    val scope: kotlinx.coroutines.internal.d_2,
    val onSubmit: () -> Unit,
    val step: a1_2,
    val remark: d1_2,
    val passwordLength: a1_2,
    val sending: d1_2,
    val dismissed: d1_2,
) : (androidx.compose.foundation.layout.u_2, androidx.compose.runtime.j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(sheet: androidx.compose.foundation.layout.u_2, composer: androidx.compose.runtime.j_2, changed: Int) {
        // Mask 0x11 tests two flag bits: changed = 16 skips when D() is true, while 17 or 0 always
        // lays out.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.o_2).D()) {
            (composer as androidx.compose.runtime.o_2).R()
        } else {
            val fill: FillElement = x1_2.a
            val horizontalPadding = Spacing.screenPadding
            val paddedModifier = androidx.compose.foundation.layout.b_2.s(fill, horizontalPadding)
            val bottomPadding = Spacing.largeGap
            // Only the bottom edge gets largeGap; the other three edges are passed as 0.0f.
            val columnModifier = androidx.compose.foundation.layout.b_2.w(paddedModifier, 0.0f, 0.0f, 0.0f, bottomPadding, 7)
            val measurePolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m, composer, 0,
            )
            val composerImpl = composer as androidx.compose.runtime.o_2
            // Same node sequence as the other sheets: P and n() are read before b0(), then W
            // stores policy, locals and modifier.
            val keyHash = composerImpl.P
            val localMap: o1_2 = composerImpl.n()
            val materialized = androidx.compose.ui.a_2.c(composer, columnModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            if (composerImpl.O) {
                composerImpl.m(nodeFactory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.N() != keyHash) {
                a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
            // step is read once per pass; 0 selects the confirm layout and every other integer
            // selects the password layout.
            val currentStep = step.getIntValue()
            val empty = androidx.compose.runtime.i_2.a
            val modifierCompanion = androidx.compose.ui.n_2.a
            if (currentStep == 0) {
                // Each branch opens a group with a distinct key and closes it with q(false) before
                // the column's q(true).
                composerImpl.X(-759748027)
                o7_2.b(
                    "确认提现", null, colors.primaryText, FontSizes.title, null, androidx.compose.ui.text.font.t_2.d,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131026,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, Spacing.sectionGap))
                WalletWidgets.DetailRow("申请人", UserConfig.getNickname().orEmpty(), null, false, composer, 6, 12)
                WalletWidgets.DetailRow("币种", currency?.name.orEmpty(), null, false, composer, 6, 12)
                // Amount is shown with two decimals, rounded half up: 12.345 becomes 12.35, and
                // 1E+3 becomes 1000.00 because toPlainString avoids exponent form.
                val amountText = amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
                WalletWidgets.DetailRow("提现金额", amountText, null, false, composer, 6, 12)
                WalletWidgets.DetailRow("手续费率", Strings.concat(feeRate, "%"), null, false, composer, 6, 12)
                // receiveAmount is shown unrounded, unlike amount, and is the only row given the
                // accent colour and the true flag.
                WalletWidgets.DetailRow(
                    "实际到账", receiveAmount.toPlainString(),
                    androidx.compose.ui.graphics.z(colors.accent), true, composer, 3078, 0,
                )
                val remarkState: n2_2 = remark
                // A blank remark (empty or whitespace only) omits the row, but a group with
                // another key is still opened so the single q(false) after the if always has one
                // to close.
                if ((remarkState.getValue() as String).isNotBlank()) {
                    composerImpl.X(2053720504)
                    WalletWidgets.DetailRow("备注", remarkState.getValue() as String, null, false, composer, 6, 12)
                } else {
                    composerImpl.X(-775594049)
                }
                composerImpl.q(false)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, horizontalPadding))
                // Built only once; later passes reuse the first StepAction with the step and
                // passwordLength holders it captured.
                var onConfirm = composerImpl.N()
                if (onConfirm === empty) {
                    onConfirm = StepAction(step, passwordLength, 2)
                    composerImpl.h0(onConfirm)
                }
                L8Components.PrimaryButton(54, composer, null, "确认提现", onConfirm as () -> Unit, false)
                composerImpl.q(false)
            } else {
                composerImpl.X(-758939144)
                o7_2.b(
                    "请输入支付密码", fill, colors.primaryText, FontSizes.title, null,
                    androidx.compose.ui.text.font.t_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    196662, 0, 131024,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, bottomPadding))
                // The handler is rebuilt when scope or onSubmit changes; a change to sending or
                // dismissed alone does not rebuild it.
                val coroutineScope = scope
                val scopeChanged = composerImpl.i(coroutineScope)
                val submit = onSubmit
                // Non-short-circuit: both inputs are always checked against the slot table.
                val inputsChanged = scopeChanged or composerImpl.g(submit)
                var onComplete = composerImpl.N()
                if (inputsChanged || onComplete === empty) {
                    onComplete = WithdrawSubmitHandler(coroutineScope, sending, submit, dismissed)
                    composerImpl.h0(onComplete)
                }
                // PasswordField receives passwordLength's current int on each pass, together with
                // the completion handler.
                L8Components.PasswordField(
                    onComplete as (String) -> Unit, fill, 0, passwordLength.getIntValue(), composer, 48, 4,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, horizontalPadding))
                val linkColor = colors.secondaryText
                val linkSize = FontSizes.link
                // TaggedAction(9) is built once and attached to the help text as its click through
                // foundation.f.k.
                var onForgotPassword = composerImpl.N()
                if (onForgotPassword === empty) {
                    onForgotPassword = TaggedAction(9)
                    composerImpl.h0(onForgotPassword)
                }
                o7_2.b(
                    "忘记密码?联系客服重置",
                    androidx.compose.foundation.f.k(7, fill, null, onForgotPassword as () -> Unit, false), linkColor, linkSize,
                    null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056,
                )
                composerImpl.q(false)
            }
            // Closes the column node opened by b0() after the branch group has been closed.
            composerImpl.q(true)
        }
    }
}
