/*
 * Draws the payment-password step of the red packet sheet, as a composable lambda that takes a
 * ColumnScope, a composer and an int. It emits one column holding a title, a summary read from the
 * amount and count state holders, a password prompt and a PIN input. The PIN input's callback is
 * built from the wallet, onConfirm and all four state holders. It is kept across recompositions
 * until wallet or onConfirm changes.
 */
package com.cyrovio.wallet.ui.redpacket

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2 as ComposerImpl
import androidx.compose.runtime.MutableState
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.uikit.chat.ChatScreenContent
import com.cyrovio.wallet.entity.WalletInfo
import design.AppColors
import design.Dimens
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.functions.Function6
import app.theme.ThemeColors

/**
 * amountText and countText are read while composing. passwordText and remarkText only reach the
 * PIN callback, and spacing is handed to PinInput as given.
 */
class PasswordSheetContent(
    private val colors: ThemeColors,
    private val wallet: WalletInfo?,
    private val onConfirm: Function6<WalletInfo, String, Int, String, Int, String, Unit>,
    private val spacing: Int,
    private val amountText: MutableState<String>,
    private val countText: MutableState<String>,
    private val passwordText: MutableState<String>,
    private val remarkText: MutableState<*>,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(sheetScope: ColumnScope, composer: Composer, intValue: Int) {
        // The column is skipped, with R() called instead, only when intValue masked by 17 equals
        // 16 and D() returns true. For example, 16 masks to 16 and may skip, while 17 and 0 mask
        // to 17 and 0 and always compose.
        if ((intValue and 17) == 16 && (composer as ComposerImpl).D()) {
            (composer as ComposerImpl).R()
        } else {
            val fillWidth: FillElement = x1_2.a
            val horizontalPadding = Dimens.horizontalPadding
            val itemSpacing = Dimens.itemSpacing
            val columnModifier = androidx.compose.foundation.layout.b_2.t(fillWidth, horizontalPadding, itemSpacing)
            val measurePolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m,
                composer,
                0,
            )

            // Column layout node
            val composerImpl = composer as ComposerImpl
            // keyHash is read before the node is emitted so that the later check can compare it
            // with N() and set it again only when they differ or O is set.
            val keyHash = composerImpl.P
            val localMap = composerImpl.n()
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
            val keyHashSetter = androidx.compose.ui.node.g_2.g
            if (composerImpl.O || composerImpl.N() != keyHash) {
                a2_2.A(keyHash, composerImpl, keyHash, keyHashSetter)
            }
            androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)

            o7_2.b("发红包", null, colors.primaryText, AppColors.titleFontSize, null, androidx.compose.ui.text.font.t_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131026)
            val emptyModifier = androidx.compose.ui.n_2.a
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, itemSpacing))
            val currency = com.bumptech.glide.d_2.e(wallet)
            // The summary shows the current state values as typed: amount "88" and count "4" give
            // "<currency> 88 · 共 4 个". Nothing here formats or validates them.
            o7_2.b("$currency ${amountText.value} · 共 ${countText.value} 个", null, colors.secondaryText, AppColors.bodyFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, Dimens.sectionSpacing))
            o7_2.b("请输入支付密码", androidx.compose.foundation.layout.b_2.w(emptyModifier, 0.0f, 0.0f, 0.0f, itemSpacing, 7), colors.secondaryText, AppColors.hintFontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131056)

            // Remembered callback for the completed PIN
            val changed = composerImpl.g(wallet) or composerImpl.g(onConfirm)
            var rememberedValue = composerImpl.N()
            if (changed || rememberedValue === androidx.compose.runtime.i_2.a) {
                val pinCallback = ChatScreenContent(wallet, onConfirm, countText, passwordText, amountText, remarkText, 3)
                composerImpl.h0(pinCallback)
                rememberedValue = pinCallback
            }
            BetPanelComponents.PinInput(rememberedValue as Function1<String, Unit>, null, 0, spacing, composer, 0, 6)
            androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, Dimens.bottomSpacing))
            composerImpl.q(true)
        }
    }
}
