/*
 * Renders one of five Compose bodies chosen by kind, casting payload and owner to the types that
 * branch expects, so a kind paired with the wrong arguments throws when invoked. Kinds 0, 1 and
 * the fallback first test the low two bits of changed and may call R() and return without drawing.
 * Kinds 2 and 3 hand composer straight to a WalletWidgets row. Callbacks are passed to h0 when
 * first built and rebuilt only when i(activity) is true or N() yields the i_2.a marker; the
 * fallback branch opens a column node with b0() and closes it with q(true).
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2

import com.cyrovio.StateSetterLambda as StateSetter
import com.cyrovio.base.ui.components.l8.L8Components
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.wallet.entity.TradeRecord
import design.FontSizes
import design.Spacing
import theme.AppColors

/**
 * Composable content picked by [kind]: trade detail screen (0), wallet-forbidden screen (1),
 * recomposition of the channel row (2) and of the text action row (3), and the remark field (other kinds).
 */
class TaggedHolder(
    val payload: Any?,
    val owner: Any?,
    val kind: Int,
) : (androidx.compose.runtime.j_2, Int) -> Unit {

    /** Restart-scope form; the changed flags are not kept. */
    constructor(payload: Any?, onClick: () -> Unit, changed: Int, kind: Int) : this(payload, onClick, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        // i_2.a is the marker that each N() result below is compared against by identity (===); a
        // callback is created only when N() returns this exact object or an i() check is true.
        val empty = androidx.compose.runtime.i_2.a
        when (kind) {
            0 -> {
                val record = payload as TradeRecord
                val activity = owner as TradeDetailActivity
                // Only changed values whose low two bits equal 2 can skip: 6 (binary 110) gives 2
                // and, if D() is true, R() runs and the screen is not drawn; 7 gives 3 and always
                // draws.
                if ((changed and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                val activityChanged = composerImpl.i(activity)
                var onBack = composerImpl.N()
                // The finish reference is rebuilt whenever i(activity) is true, so a new activity
                // instance does not get the previous one's finish; otherwise the object N()
                // returned is reused.
                if (activityChanged || onBack === empty) {
                    onBack = activity::finish
                    composerImpl.h0(onBack)
                }
                TradeDetailScreens.TradeDetailScreen(record, onBack as () -> Unit, composerImpl, 0)
            }
            1 -> {
                val message = payload as String
                val activity = owner as WalletForbiddenComposeActivity
                if ((changed and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return
                    }
                }
                val composerImpl = composer as androidx.compose.runtime.o_2
                val activityChanged = composerImpl.i(activity)
                var onBack = composerImpl.N()
                if (activityChanged || onBack === empty) {
                    // Two callbacks are produced in sequence, each with its own i(activity) check
                    // and N() read: ActivityCallback(activity, 1) becomes the back argument and
                    // activity::finish the action argument of WalletForbiddenScreen.
                    onBack = ActivityCallback(activity, 1)
                    composerImpl.h0(onBack)
                }
                val backAction = onBack as () -> Unit
                val activityChangedAgain = composerImpl.i(activity)
                var onAction = composerImpl.N()
                if (activityChangedAgain || onAction === empty) {
                    onAction = activity::finish
                    composerImpl.h0(onAction)
                }
                WalletWidgets.WalletForbiddenScreen(message, backAction, onAction as () -> Unit, composerImpl, 0)
            }
            2 -> {
                val channel = payload as WKChannel
                val onClick = owner as () -> Unit
                // Unlike kinds 0 and 1, no skip test runs here; the incoming changed is ignored
                // and c_2.b0(1) is passed to ChannelRow in its place.
                WalletWidgets.ChannelRow(channel, onClick, composer, androidx.compose.runtime.c_2.b0(1))
            }
            3 -> {
                val text = payload as String
                val onClick = owner as () -> Unit
                WalletWidgets.TextActionRow(text, onClick, composer, androidx.compose.runtime.c_2.b0(1))
            }
            else -> {
                val colors = payload as AppColors
                val remark = owner as d1_2
                if ((changed and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return
                    }
                }
                // Fallback branch: a column padded by screenPadding horizontally and fieldPadding
                // vertically, holding a label and the remark input.
                val horizontalPadding = Spacing.screenPadding
                val verticalPadding = Spacing.fieldPadding
                val columnModifier = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.ui.n_2.a, horizontalPadding,
                    verticalPadding,
                )
                val measurePolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m, composer, 0,
                )
                val composerImpl = composer as androidx.compose.runtime.o_2
                // P and n() are read before b0() opens the node; after m(nodeFactory) or k0(), W
                // stores the measure policy, local map and modifier, and keyHash goes to a2_2.A
                // only when O is true or N() differs from it.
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
                o7_2.b(
                    "备注(选填)", null, colors.secondaryText, FontSizes.label, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 6, 0, 131058,
                )
                // remark.value must hold a String; any other type throws here.
                val value = remark.value as String
                var onChange = composerImpl.N()
                // Keyed only on the marker, so StateSetter(remark, 2) is built once and keeps the
                // remark holder it was first given.
                if (onChange === empty) {
                    onChange = StateSetter(remark, 2)
                    composerImpl.h0(onChange)
                }
                L8Components.InputField(
                    0, 432, composer, null, value, "请输入备注",
                    onChange as (String) -> Unit,
                )
                // Closes the column opened by b0() above; keep the two paired.
                composerImpl.q(true)
            }
        }
    }
}
