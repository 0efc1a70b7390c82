/*
 * Draws one of three slot bodies chosen by kind, coloured from the AppColors passed in: two
 * toolbar-sized icons tinted primaryText, or a padded row holding an avatar view and a column with
 * a label above the nickname. Every branch first checks the low two bits of changed and, when they
 * are 2 and D() is true, calls R() instead of drawing. The row branch opens two nested nodes with
 * b0(), the row and then the column inside it, and closes them with two q(true) calls at its end.
 */
package com.cyrovio.wallet.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.o1_2

import com.cyrovio.base.config.UserConfig
import com.cyrovio.uikit.chat.search.image.TaggedCallback
import design.AvatarSizes
import design.FontSizes
import design.IconSizes
import design.Spacing
import icons.WalletIcons
import theme.AppColors

/**
 * Slot content picked by [kind]: the records icon (0), the wallet settings icon (1),
 * and the withdraw applicant row with avatar (other kinds).
 */
class WalletScreenSlot(
    val colors: AppColors,
    val kind: Int,
) : (androidx.compose.runtime.j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.j_2, changed: Int) {
        when (kind) {
            0 -> {
                // For example changed = 2 or 6 takes the R() path when D() is true; low bits of 0,
                // 1 or 3 always draw.
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val icon = androidx.camera.core.c_2.s()
                    val tint = colors.primaryText
                    // The icon's size comes only from IconSizes.toolbar applied by x1_2.m to the
                    // base modifier n_2.a.
                    c3_2.b(icon, "记录", x1_2.m(androidx.compose.ui.n_2.a, IconSizes.toolbar), tint, composer, 48, 0)
                }
            }
            1 -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    // Kind 1 differs from kind 0 only in the icon source and its string.
                    val icon = WalletIcons.settings()
                    val tint = colors.primaryText
                    c3_2.b(icon, "钱包设置", x1_2.m(androidx.compose.ui.n_2.a, IconSizes.toolbar), tint, composer, 48, 0)
                }
            }
            else -> {
                if ((changed and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    // The row uses the x1_2.a modifier, padded by screenPadding, and places its
                    // children with vertical alignment b_2.k.
                    val rowModifier = androidx.compose.foundation.layout.b_2.s(x1_2.a, Spacing.screenPadding)
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    val rowPolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    // P, n() and the materialized modifier are read before b0() opens the row; the
                    // same order repeats for the column below.
                    val rowKeyHash = composerImpl.P
                    val rowLocals: o1_2 = composerImpl.n()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    // The setters read here are reused for the nested column, so both nodes
                    // receive policy, locals, key hash and modifier through the same W and a2_2.A
                    // calls.
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.W(composer, rowLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                        a2_2.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.W(composer, rowMaterialized, setModifier)
                    val avatarSize = AvatarSizes.row
                    val modifierCompanion = androidx.compose.ui.n_2.a
                    val avatarModifier = x1_2.m(modifierCompanion, avatarSize)
                    // Factory and update are TaggedCallback(25) and TaggedCallback(26), each built
                    // only when N() returns the i_2.a marker and then reused on every later pass;
                    // a change of colors does not rebuild them.
                    var factory = composerImpl.N()
                    val empty = androidx.compose.runtime.i_2.a
                    if (factory === empty) {
                        factory = TaggedCallback(25)
                        composerImpl.h0(factory)
                    }
                    val viewFactory = factory as (android.content.Context) -> android.view.View
                    var update = composerImpl.N()
                    if (update === empty) {
                        update = TaggedCallback(26)
                        composerImpl.h0(update)
                    }
                    // The avatar is an android.view.View hosted through viewinterop.f.a and sized
                    // to AvatarSizes.row by x1_2.m.
                    androidx.compose.ui.viewinterop.f.a(
                        viewFactory, avatarModifier, update as (android.view.View) -> Unit, composer, 390, 0,
                    )
                    // A sectionGap spacer separates the avatar from the text column.
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.m(modifierCompanion, Spacing.sectionGap))
                    val columnPolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m, composer, 0,
                    )
                    // The column becomes a child of the row because the row's closing q(true) has
                    // not run yet.
                    val columnKeyHash = composerImpl.P
                    val columnLocals: o1_2 = composerImpl.n()
                    val columnMaterialized = androidx.compose.ui.a_2.c(composer, modifierCompanion)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                        a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, columnMaterialized, setModifier)
                    val palette = colors
                    o7_2.b(
                        "提现申请人", null, palette.secondaryText, FontSizes.label, null, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                    )
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifierCompanion, Spacing.labelGap))
                    // getNickname() may return null; orEmpty() turns that into an empty text
                    // rather than a crash.
                    o7_2.b(
                        UserConfig.getNickname().orEmpty(), null, palette.primaryText, FontSizes.value, null,
                        androidx.compose.ui.text.font.t_2.d, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        196608, 0, 131026,
                    )
                    // The first q(true) closes the column and the second the row, mirroring the
                    // two b0() calls above.
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
            }
        }
    }
}
