/*
 * Draws the wallet settings screen as a Compose body behind a two-argument function type, or calls
 * WalletScreens.WalletSettings again with the same three callbacks. Both constructors store the
 * same three nullable callbacks, and they differ only in the kind they set. In the body, the outer
 * column holds a top bar built from R.string.wallet_setting_title and headerContent. Inside it
 * sits an inner column with two setting items, one for each password callback. invoke returns Unit
 * on both paths.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.o1_2
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.droid.R
import style.Dimens

/**
 * Content lambdas of the wallet settings screen; [kind] 0 draws the screen body,
 * 1 is the restart call of [WalletScreens.WalletSettings].
 */
class WalletSettingsLambda : Function2<Any?, Any?, Any?> {
    /**
     * Is 0 from the three-argument constructor and 1 from the one taking marker. Any value other
     * than 0 runs the restart branch.
     */
    @JvmField val kind: Int
    /**
     * Passed to TopBar in the same argument position where the wallet disabled screen passes its
     * onBack. It may be null.
     */
    @JvmField val headerContent: Function0<*>?
    @JvmField val changePasswordAction: Function0<*>?
    @JvmField val forgetPasswordAction: Function0<*>?

    constructor(
        headerContent: Function0<*>?,
        changePasswordAction: Function0<*>?,
        forgetPasswordAction: Function0<*>?
    ) {
        kind = 0
        this.headerContent = headerContent
        this.changePasswordAction = changePasswordAction
        this.forgetPasswordAction = forgetPasswordAction
    }

    /**
     * Only kind 0 reads changedArg. Both branches cast composerArg without a check.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                // Nothing changed and the composer may skip: jump to the end of the group.
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    // The skip test and D() are joined with &&, so D() runs only when changedArg
                    // and 3 equals 2, as with 2 or 6. In every other case the layout below is
                    // built.
                    val fillMaxSize: FillElement = x1_2.c
                    val verticalArrangement: i2_2 = androidx.compose.foundation.layout.j_2.c
                    val horizontalAlignment = androidx.compose.ui.b_2.m
                    val columnMeasurePolicy = androidx.compose.foundation.layout.s.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        0
                    )
                    // Two b0() calls open the nodes here, one for the outer column and one for the
                    // inner column. The two q(true) calls at the end close them in reverse order.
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
                    ComposeComponents.TopBar(
                        androidx.camera.core.c_2.L(composer, R.string.wallet_setting_title),
                        null,
                        headerContent,
                        null,
                        composer,
                        0,
                        10
                    )
                    val padding = Dimens.padding
                    // paddingValues gets Dimens.padding for all four of its arguments.
                    val paddingValues = n1_2(padding, padding, padding, padding)
                    val modifier = androidx.compose.ui.n_2.a
                    val listModifier = androidx.compose.foundation.layout.b_2.r(modifier, paddingValues)
                    // The inner column reuses the verticalArrangement and horizontalAlignment
                    // values taken for the outer column.
                    val listMeasurePolicy = androidx.compose.foundation.layout.s.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        0
                    )
                    val listKey = composerImpl.P
                    val listLocalMap: o1_2 = composerImpl.n()
                    val listNodeModifier = androidx.compose.ui.a_2.c(composer, listModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, listMeasurePolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, listLocalMap, setLocalMap)
                    if (composerImpl.O || composerImpl.N() != listKey) {
                        a2_2.A(listKey, composerImpl, listKey, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, listNodeModifier, setModifier)
                    // Each SettingItem gets a label taken from a string resource through c_2.L,
                    // plus its stored callback, which may be null.
                    WalletScreens.SettingItem(
                        androidx.camera.core.c_2.L(composer, R.string.wallet_setting_change_password),
                        changePasswordAction,
                        composer,
                        0
                    )
                    // A b_2.d call with Dimens.itemSpacing sits between the two setting items.
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.m(modifier, Dimens.itemSpacing))
                    WalletScreens.SettingItem(
                        androidx.camera.core.c_2.L(composer, R.string.wallet_setting_forget_password),
                        forgetPasswordAction,
                        composer,
                        0
                    )
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return Unit
            }
            else -> {
                val composer = composerArg as androidx.compose.runtime.j_2
                // Computed fresh on every restart call. The incoming changedArg plays no part in
                // it.
                val changedFlags = androidx.compose.runtime.c_2.b0(1)
                WalletScreens.WalletSettings(
                    headerContent,
                    changePasswordAction,
                    forgetPasswordAction,
                    composer,
                    changedFlags
                )
                return Unit
            }
        }
    }

    /**
     * Stores the same three callbacks as the other constructor. The extra Int only selects this
     * overload, which sets kind 1.
     */
    constructor(
        headerContent: Function0<*>?,
        changePasswordAction: Function0<*>?,
        forgetPasswordAction: Function0<*>?,
        marker: Int
    ) {
        kind = 1
        this.headerContent = headerContent
        this.changePasswordAction = changePasswordAction
        this.forgetPasswordAction = forgetPasswordAction
    }
}
