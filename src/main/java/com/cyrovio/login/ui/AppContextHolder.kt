/*
 * Composes one of two screens, picked by the variant field. Variants 0 to 6 make a single o7_2.b
 * call with text and the theme's text color. Any other variant, including the 7 set by the
 * secondary constructor, builds a column with these children: an embedded Android view, the app
 * name title, a joined subtitle, and a caption that ends with text. Both branches test the low two
 * bits of the second argument and D() before doing any work, and both return Unit.
 */
package com.cyrovio.login.ui

import androidx.compose.runtime.*
import android.content.Context
import android.view.View
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t0_2
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.droid.R
import app.theme.ThemeColors
import app.task.MapUtils
import theme.AppColors
import theme.AppSpacing
import theme.Dimens

/**
 * The fields are read-only and are read on every invoke, so a different label or palette needs a
 * new instance.
 */
class AppContextHolder(
    @JvmField val text: String,
    @JvmField val colors: ThemeColors,
    @JvmField val variant: Int
) : (Any?, Any?) -> Any? {

    /**
     * This form fixes variant at 7, which goes to the else branch. Its parameters come in a
     * different order from the primary constructor: colors first, then text.
     */
    constructor(colors: ThemeColors, text: String) : this(text, colors, 7)

    override fun invoke(arg0: Any?, arg1: Any?): Any? {
        when (variant) {
            // All seven values share one body, so within this range the exact variant makes no
            // difference. Variant 3 gives the same output as variant 0, and any value outside 0 to
            // 6, negative ones included, goes to else.
            0, 1, 2, 3, 4, 5, 6 -> {
                val composer = arg0 as j_2
                // The mask keeps the two low bits. With arg1 = 6, 6 and 3 gives 2, so D() decides
                // whether to take the R() path. With arg1 = 7 the result is 3, so the text call
                // always runs.
                if (((arg1 as Int) and 3) == 2 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    val textColor = this.colors.textColor
                    o7_2.b(
                        this.text, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066
                    )
                }
                return Unit
            }
            else -> {
                val composer = arg0 as j_2
                if (((arg1 as Int) and 3) == 2 && (composer as o_2).D()) {
                    (composer as o_2).R()
                } else {
                    val fill: FillElement = x1_2.c
                    val screenPadding = Dimens.screenPadding
                    val paddedModifier = b_2.u(fill, screenPadding, 0.0f, 2)
                    val centerHorizontally = androidx.compose.ui.b_2.n
                    val columnPolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.e,
                        centerHorizontally, composer, 54
                    )
                    val composerImpl = composer as o_2
                    val columnKeyHash = composerImpl.P
                    val columnLocals: o1_2 = composerImpl.n()
                    val columnModifier = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    // Column layout node
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
                    c_2.W(composer, columnLocals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    // A2_2.A runs when O is set or when the value read from N() differs from the P
                    // value captured before b0.
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    c_2.W(composer, columnModifier, androidx.compose.ui.node.g_2.d)
                    val logoSize = AppSpacing.logoSize
                    val modifier = androidx.compose.ui.n_2.a
                    val logoModifier = x1_2.m(modifier, logoSize)
                    // If N() returns the i_2.a sentinel, a ChatViewHandler is built and handed to
                    // h0. When a pass reads back a stored object instead, construction is skipped;
                    // update below follows the same rule.
                    var factory: Any? = composerImpl.N()
                    val empty: t0_2 = androidx.compose.runtime.i_2.a
                    if (factory === empty) {
                        factory = ChatViewHandler(11)
                        composerImpl.h0(factory)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val viewFactory = factory as (Context) -> View
                    var update: Any? = composerImpl.N()
                    if (update === empty) {
                        update = ChatViewHandler(12)
                        composerImpl.h0(update)
                    }
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.ui.viewinterop.f.a(viewFactory, logoModifier, update as (View) -> Unit, composer, 390, 0)
                    b_2.d(composer, x1_2.d(modifier, Dimens.itemSpacing))
                    // App_name is looked up here for the title and again inside the join for the
                    // subtitle.
                    val appName = androidx.camera.core.c_2.L(composer, R.string.app_name)
                    val colors = this.colors
                    o7_2.b(
                        appName, null, colors.primary, AppColors.titleSize, null, androidx.compose.ui.text.font.t_2.f,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026
                    )
                    b_2.d(composer, x1_2.d(modifier, Dimens.titleSpacing))
                    o7_2.b(
                        MapUtils.join(
                            androidx.camera.core.c_2.L(composer, R.string.app_name),
                            androidx.camera.core.c_2.L(composer, R.string.protect_account_security)
                        ), null, colors.secondaryText,
                        AppColors.bodySize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131058
                    )
                    b_2.d(composer, x1_2.d(modifier, screenPadding))
                    // In this branch, text appears only at the end of the caption, joined after
                    // the disconnect_timing string.
                    o7_2.b(
                        MapUtils.join(androidx.camera.core.c_2.L(composer, R.string.disconnect_timing), this.text),
                        null, colors.hintText,
                        AppColors.captionSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        0, 0, 131058
                    )
                    // This single q(true) follows the one b0 that opened the column, so every
                    // child emitted above sits between them.
                    composerImpl.q(true)
                }
                return Unit
            }
        }
    }
}
