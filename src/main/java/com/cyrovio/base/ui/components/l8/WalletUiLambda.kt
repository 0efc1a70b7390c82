/*
 * Provides one composable body per branch number, with four untyped captures whose meaning depends
 * on the branch. Invoking it casts the receiver, composer and changed flags, then picks a body by
 * branch. Branch 0 builds a row with a cached icon and texts, followed by two bet summary rows.
 * Branches 1, 2 and 4 wrap a SectionContentLambda in GroupSection.card, and branch 3 draws a
 * button whose click lambda is remembered. Any other branch, including the 5 set by the secondary
 * constructor, shows a titled currency list.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import app.theme.AccentColors
import app.theme.ThemeColors
import com.cyrovio.uikit.group.GroupActionLambda
import com.cyrovio.uikit.group.GroupSection
import com.cyrovio.wallet.ui.redpacket.CurrencyListLambda
import icons.PauseCircleFilledIcon
import shapes.RoundedCorners
import tokens.Corners
import tokens.FontSizes
import tokens.Spacing
import units.TextUnits
import util.Strings

/**
 * capture0 to capture3 must hold the types that the chosen branch casts them to; a mismatch throws
 * ClassCastException inside invoke.
 */
class WalletUiLambda(
    val capture0: Any?,
    val capture1: Any?,
    val capture2: Any?,
    val capture3: Any?,
    val branch: Int,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Stores currencies, selectedCurrency, sheetVisible and theme in capture0 to capture3 in that
     * order and fixes branch to 5, which no explicit case matches, so invoke takes the else body.
     */
    constructor(
        currencies: List<*>,
        selectedCurrency: androidx.compose.runtime.MutableState<*>,
        sheetVisible: androidx.compose.runtime.MutableState<*>,
        theme: ThemeColors,
    ) : this(currencies, selectedCurrency, sheetVisible, theme, 5)

    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel compared against the slot value read by N() in branches 3 and else; finding it
        // there means nothing has been stored yet.
        val emptyValue = androidx.compose.runtime.i_2.a
        val modifierCompanion = androidx.compose.ui.n_2.a
        when (this.branch) {
            0 -> {
                val firstSummary = this.capture0 as BetSummary
                val secondSummary = this.capture1 as BetSummary
                val accent = this.capture2 as AccentColors
                val theme = this.capture3 as ThemeColors
                val scaffoldScope = receiver as androidx.compose.foundation.layout.u_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                // The test passes only when bit 0x10 is set and bit 0x01 is clear in changed; if
                // D() then also holds, the body calls R() and returns without emitting anything.
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val fillWidth: FillElement = androidx.compose.foundation.layout.x1_2.a
                // The same 14 is passed to the row modifier and to the icon's size modifier.
                val iconSize = 14f
                val rowModifier = androidx.compose.foundation.layout.x1_2.d(fillWidth, iconSize)
                val centerVertically = androidx.compose.ui.b_2.k
                // The spacing of 6 and the vertical centering go into the measure policy that is
                // applied to the row node below.
                val measurePolicy = androidx.compose.foundation.layout.s1_2.b(
                    androidx.compose.foundation.layout.j_2.g(6f),
                    centerVertically, composer, 54
                )
                val impl = composer as androidx.compose.runtime.o_2
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = androidx.compose.ui.a_2.c(composer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // Emit the row layout node and apply its policy, locals and modifier
                impl.b0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, locals, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // The key hash read before b0() is written again only when O is set or N() returns
                // a value different from it.
                if (impl.O || impl.N() != keyHash) {
                    androidx.camera.core.impl.a2_2.A(keyHash, impl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                // Lazily built and cached pause icon
                var icon = PauseCircleFilledIcon.cache
                if (icon == null) {
                    // The width, height and viewport are all 24, and every path coordinate below
                    // lies within that 24 by 24 box.
                    val builder = androidx.compose.ui.graphics.vector.e_2(
                        "Filled.PauseCircleFilled",
                        24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                    )
                    val fill = androidx.compose.ui.graphics.e1_2(androidx.compose.ui.graphics.z.b)
                    val path = com.google.protobuf.f0_2.m(12.0f, 2.0f)
                    path.f(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.n(4.48f, 10.0f, 10.0f, 10.0f)
                    path.n(10.0f, -4.48f, 10.0f, -10.0f)
                    path.m(17.52f, 2.0f, 12.0f, 2.0f)
                    path.e()
                    path.l(11.0f, 16.0f)
                    path.j(9.0f, 16.0f)
                    path.j(9.0f, 8.0f)
                    path.i(2.0f)
                    path.p(8.0f)
                    path.e()
                    path.l(15.0f, 16.0f)
                    path.i(-2.0f)
                    path.j(13.0f, 8.0f)
                    path.i(2.0f)
                    path.p(8.0f)
                    path.e()
                    androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
                    icon = builder.b()
                    PauseCircleFilledIcon.cache = icon
                }
                // The icon tint and the first text share accent.primary, while the next two texts
                // use theme.textSecondary.
                val tint = accent.primary
                c3_2.b(icon, null, androidx.compose.foundation.layout.x1_2.m(modifierCompanion, iconSize), tint, composer, 432, 0)
                o7_2.b(
                    "\u6838\u5bf9\u5355", null, accent.primary, TextUnits.sp(12), null, androidx.compose.ui.text.font.t_2.e,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026
                )
                o7_2.b(
                    "1\u97743\u5c40", null, theme.textSecondary, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 3072, 0, 131058
                )
                val weight = 1.0f
                // The weight is the constant 1.0, which is positive and below Float.MAX_VALUE, so
                // this never throws and LayoutWeightElement receives 1.0 unchanged.
                if (!(1.0f > 0.0)) {
                    val message = Strings.concat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                androidx.compose.foundation.layout.b_2.d(
                    composer,
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                )
                o7_2.b(
                    "\u51716\u6ce8 \u00a5460", null, theme.textSecondary, TextUnits.sp(11), null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3072, 0, 131058
                )
                impl.q(true)
                // firstSummary and secondSummary are drawn in capture order, both with changed
                // flags 0, after q(true) is called on the composer.
                BetSummaryUi.betSummaryRow(firstSummary, composer, 0)
                impl.X(-838974795)
                BetSummaryUi.betSummaryRow(secondSummary, composer, 0)
                impl.q(false)
                return Unit
            }
            1 -> {
                val context = this.capture0 as Context
                val firstText = this.capture1 as String
                val secondText = this.capture2 as String
                val state = this.capture3 as androidx.compose.runtime.MutableState<*>
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                // Branches 1 and 2 pass the same SectionContentLambda constructor with different
                // captures and trailing numbers 4 and 5, and each wraps it under its own key.
                GroupSection.card(
                    androidx.compose.runtime.internal.g_2.b(
                        -1074555370,
                        SectionContentLambda(context, firstText, secondText, state, 4), composer
                    ), composer, 6
                )
                return Unit
            }
            2 -> {
                val context = this.capture0 as Context
                val firstText = this.capture1 as String
                val secondText = this.capture2 as String
                val thirdText = this.capture3 as String
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                GroupSection.card(
                    androidx.compose.runtime.internal.g_2.b(
                        1511333010,
                        SectionContentLambda(context, firstText, secondText, thirdText, 5), composer
                    ), composer, 6
                )
                return Unit
            }
            3 -> {
                val context = this.capture0 as Context
                val text = this.capture1 as String
                @Suppress("UNCHECKED_CAST")
                val onDone = this.capture2 as () -> Unit
                val theme = this.capture3 as ThemeColors
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val impl = composer as androidx.compose.runtime.o_2
                // The click lambda is rebuilt only when context, text or onDone is reported as
                // changed, or when the slot still holds emptyValue; otherwise the stored instance
                // is reused. theme is read directly each time and is not part of this check.
                val invalid = impl.i(context) or impl.g(text) or impl.g(onDone)
                var remembered = impl.N()
                if (invalid || remembered === emptyValue) {
                    remembered = GroupActionLambda(context, text, onDone, 0)
                    impl.h0(remembered)
                }
                @Suppress("UNCHECKED_CAST")
                val onClick = remembered as () -> Unit
                // Horizontal padding comes from Spacing.pagePadding with 0 vertically, applied on
                // top of x1_2.a.
                val buttonModifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.layout.x1_2.a,
                    Spacing.pagePadding, 0.0f, 2
                )
                val shape = RoundedCorners.of(Corners.button)
                // Button colours come from theme.buttonBackground and theme.buttonText, and the
                // label is the shared GroupSection.buttonLabel.
                androidx.compose.material3.e_2.c(
                    onClick, buttonModifier, false, shape,
                    androidx.compose.material3.x_2.a(theme.buttonBackground, theme.buttonText, 0L, 0L, impl, 12), null, null, null, null,
                    GroupSection.buttonLabel, impl, 805306368, 484
                )
                return Unit
            }
            4 -> {
                val entries = this.capture0 as androidx.compose.runtime.snapshots.SnapshotStateList<*>
                val coroutineScope = this.capture1 as kotlinx.coroutines.internal.d_2
                val text = this.capture2 as String
                val context = this.capture3 as Context
                val itemScope = receiver as androidx.compose.foundation.lazy.d_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                // Unlike branches 1 and 2, this branch uses the four-argument SectionContentLambda
                // constructor with no trailing number, passing the snapshot list and coroutine
                // scope along with the text and context.
                GroupSection.card(
                    androidx.compose.runtime.internal.g_2.b(
                        -57155056,
                        SectionContentLambda(entries, coroutineScope, text, context), composer
                    ), composer, 6
                )
                return Unit
            }
            else -> {
                val theme = this.capture3 as ThemeColors
                val currencies = this.capture0 as List<*>
                val selectedCurrency = this.capture1 as androidx.compose.runtime.MutableState<*>
                val sheetVisible = this.capture2 as androidx.compose.runtime.MutableState<*>
                val sheetScope = receiver as androidx.compose.foundation.layout.u_2
                val composer = composerArg as androidx.compose.runtime.j_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val titleColor = theme.textPrimary
                val titleSize = FontSizes.title
                val titleWeight = androidx.compose.ui.text.font.t_2.d
                val pagePadding = Spacing.pagePadding
                // The title uses page padding horizontally and Spacing.titlePadding vertically, in
                // theme.textPrimary at FontSizes.title.
                o7_2.b(
                    "\u9009\u62e9\u8d27\u5e01",
                    androidx.compose.foundation.layout.b_2.t(modifierCompanion, pagePadding, Spacing.titlePadding), titleColor,
                    titleSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131024
                )
                val impl = composer as androidx.compose.runtime.o_2
                // The list content lambda is rebuilt when currencies, selectedCurrency or theme is
                // reported as changed, or when nothing is stored yet; sheetVisible is captured
                // into it but is not one of the values checked.
                val invalid = impl.i(currencies) or impl.g(selectedCurrency) or impl.i(theme)
                var remembered = impl.N()
                if (invalid || remembered === emptyValue) {
                    val listContent = CurrencyListLambda(currencies, selectedCurrency, sheetVisible, theme, 0)
                    impl.h0(listContent)
                    remembered = listContent
                }
                @Suppress("UNCHECKED_CAST")
                androidx.compose.foundation.lazy.b_2.a(
                    null, null, null, false, null, null, null, false,
                    remembered as (Any?) -> Unit, impl, 0, 255
                )
                // pagePadding is reused here as a trailing size after the list.
                androidx.compose.foundation.layout.b_2.d(impl, androidx.compose.foundation.layout.x1_2.d(modifierCompanion, pagePadding))
                return Unit
            }
        }
    }
}
