/*
 * Draws a padded column holding one focusable text field whose value is read from valueState,
 * making the composer calls directly. Both branches build the same column node and field. They
 * differ in how the value-change callback is remembered. Mode 0 keys a ChatUiLambda on step. Other
 * modes keep a single StateUpdater in the slot, and when step is 2 they add a secondary-colored
 * hint line under the field. valueState is the only state shared with the caller.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.j7_2
import androidx.compose.material3.l7_2
import androidx.compose.material3.m7_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o1_2
import com.cyrovio.advanced.ui.ChatUiLambda
import com.cyrovio.uikit.user.StateUpdater
import app.theme.ThemeColors
import mb.AppShapes
import mb.Dimens
import mb.FontSizes
import n0.CornerShapes

/**
 * Column holding a single-line text field bound to [valueState].
 * [mode] 0 draws the plain field; any other mode also shows the one-time-change hint when [step] is 2.
 */
class GroupNameInputContent(
    @JvmField val focusRequester: androidx.compose.ui.focus.s,
    @JvmField val colors: ThemeColors,
    @JvmField val step: Int,
    @JvmField val valueState: d1_2<androidx.compose.ui.text.input.e0_2>,
    @JvmField val mode: Int,
) : (Any?, Any?) -> Any? {
    /**
     * p1 is the composer and p2 the change flags; both branches cast them before doing anything
     * else.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val empty = i_2.a
        when (mode) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                // Only when the low two bits of the flags equal 2 and D() returns true does R()
                // run and the call return early. Every other flag value goes on to a full draw.
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                // The same FillElement is the base of two modifiers: the column's, padded by
                // Dimens.contentPadding, and the field's further down.
                val fill: FillElement = x1_2.a
                val padded = androidx.compose.foundation.layout.b_2.s(fill, Dimens.contentPadding)
                val measurePolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.o_2
                // The key hash is captured before the node starts so it can be compared with the
                // value read by N(). a2_2.A writes it only when O is true or the two values
                // differ.
                val compositeKeyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, padded)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                // When O is true, m receives the node constructor g_2.b; otherwise k0 is called.
                // Both paths then make the same three W writes: measure policy, local map and
                // materialized modifier.
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                    a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                // The field gets the value read at this point, so each recomposition passes the
                // current content of valueState.
                val value = valueState.value
                val fieldModifier = androidx.compose.ui.focus.a_2.k(androidx.compose.ui.draw.f.a(fill,
                    CornerShapes.rounded(AppShapes.cornerRadius)), focusRequester)
                val keyboardOptions = androidx.compose.foundation.text.x_2(0, 7, 119)
                val background = colors.background
                val divider = colors.divider
                val primary = colors.primary
                val textPrimary = colors.textPrimary
                // textPrimary fills both text color slots, background fills two container slots,
                // divider two more and primary one. Every other color is passed as 0L or null.
                val textFieldColors: j7_2 = l7_2.d(textPrimary, textPrimary, 0L, background, background, divider, null,
                    divider, primary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196)
                // The callback is rebuilt only when e(step) returns true or N() yields the i_2.a
                // marker; otherwise the stored instance is reused. For example, step going from 1
                // to 2 stores a new ChatUiLambda(2, valueState, 4), while a steady step keeps the
                // old one.
                val stepChanged = composerImpl.e(step)
                var onValueChange = composerImpl.N()
                if (stepChanged || onValueChange === empty) {
                    onValueChange = ChatUiLambda(step, valueState, 4)
                    composerImpl.h0(onValueChange)
                }
                m7_2.a(value, onValueChange as (androidx.compose.ui.text.input.e0_2) -> Unit, fieldModifier, false,
                    false, null, null, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0,
                    0, null, null, textFieldColors, composer, 0, 12779520, 0, 4030456)
                // q(true) is the closing call paired with b0 above; mode 1 makes the same call
                // after it closes its hint group.
                composerImpl.q(true)
                return Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    if (composerImpl.D()) {
                        composerImpl.R()
                        return Unit
                    }
                }
                val fill: FillElement = x1_2.a
                val padded = androidx.compose.foundation.layout.b_2.s(fill, Dimens.contentPadding)
                val measurePolicy = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m, composer, 0)
                val composerImpl = composer as androidx.compose.runtime.o_2
                val compositeKeyHash = composerImpl.P
                val localMap: o1_2 = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, padded)
                val constructor = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(constructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                    a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                val value = valueState.value
                val fieldModifier = androidx.compose.ui.focus.a_2.k(androidx.compose.ui.draw.f.a(fill,
                    CornerShapes.rounded(AppShapes.cornerRadius)), focusRequester)
                val keyboardOptions = androidx.compose.foundation.text.x_2(0, 7, 119)
                val background = colors.background
                val divider = colors.divider
                val primary = colors.primary
                val textPrimary = colors.textPrimary
                val textFieldColors: j7_2 = l7_2.d(textPrimary, textPrimary, 0L, background, background, divider, null,
                    divider, primary, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2147477196)
                // This callback is not keyed on step. A StateUpdater(valueState, 2) is created
                // only when the slot holds the marker and is reused on later passes.
                var onValueChange = composerImpl.N()
                if (onValueChange === empty) {
                    onValueChange = StateUpdater(valueState, 2)
                    composerImpl.h0(onValueChange)
                }
                m7_2.a(value, onValueChange as (androidx.compose.ui.text.input.e0_2) -> Unit, fieldModifier, false,
                    false, null, null, null, null, null, null, null, null, false, null, keyboardOptions, null, true, 0,
                    0, null, null, textFieldColors, composer, 48, 12779520, 0, 4030456)
                // X gets a different integer key depending on whether step is 2, so the hint and
                // the empty case occupy separate groups. Both are closed by the q(false) below.
                if (step == 2) {
                    composerImpl.X(-487028594)
                    val hintColor = colors.textSecondary
                    val hintSize = FontSizes.small
                    val topPadding = Dimens.verticalSpacing
                    val startPadding = Dimens.horizontalPadding
                    // The hint says the account ID can be changed only once after it is set. It is
                    // padded at the start by horizontalPadding and at the top by verticalSpacing.
                    o7_2.b("友信号一经设置仅可修改一次",
                        androidx.compose.foundation.layout.b_2.w(androidx.compose.ui.n_2.a, startPadding, topPadding,
                            0.0f, 0.0f, 12), hintColor, hintSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 6, 0, 131056)
                } else {
                    composerImpl.X(-493631253)
                }
                // q(false) closes whichever conditional group X opened. q(true) then ends the
                // column node, matching mode 0's single closing call.
                composerImpl.q(false)
                composerImpl.q(true)
                return Unit
            }
        }
    }
}
