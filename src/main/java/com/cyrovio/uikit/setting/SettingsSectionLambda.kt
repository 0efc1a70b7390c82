/*
 * Compose content lambda taking a receiver, a composer and change flags, whose variant picks one
 * of three screens. Variant 0 emits a themed card column of switch rows bound to MutableState
 * flags of a UserInfoSetting. Variant 1 emits a sheet with a title and one row per CurrencyItem,
 * showing its balance and a check mark on the selection. Other variants delegate to
 * GroupMemberScreens.BoxedContent. Fields are typed loosely and cast per branch, so the
 * constructor used must match the variant, and each branch may return early on the change-flag
 * check.
 */
package com.cyrovio.uikit.setting

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.i0_2

import com.cyrovio.base.entity.UserInfoSetting
import com.cyrovio.base.ui.components.l8.GroupSettingsContent
import com.cyrovio.security.ui.UserSettingToggleHandler
import com.cyrovio.wallet.entity.CurrencyItem
import com.cyrovio.wallet.ui.CopyOrResetAction

import account.presenter.MemberPickerFactory
import app.dimens.Corners
import app.dimens.Spacing
import app.dimens.TextSizes
import app.group.ui.GroupMemberScreens
import app.theme.ThemeColors

class SettingsSectionLambda : (Any?, Any?, Any?) -> Any? {

    /**
     * Selects the branch in invoke: 0 builds the switch card, 1 the currency sheet, and any other
     * value the group settings content; the second constructor always sets 1.
     */
    val variant: Int
    val primary: Any
    val secondary: Any
    val firstState: d1_2<*>
    val secondState: d1_2<*>
    val thirdState: d1_2<*>
    /**
     * Its meaning depends on the variant: a MutableState in variant 0 and in the else branch, and
     * the selected CurrencyItem, possibly null, in variant 1.
     */
    val extra: Any?

    constructor(
        primary: Any,
        secondary: Any,
        firstState: d1_2<*>,
        secondState: d1_2<*>,
        thirdState: d1_2<*>,
        extra: d1_2<*>,
        variant: Int
    ) {
        // The first constructor takes the variant from its caller; invoke expects secondary to be
        // a UserInfoSetting for 0 and a MemberPickerFactory otherwise, or the casts throw
        // ClassCastException.
        this.variant = variant
        this.primary = primary
        this.secondary = secondary
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.extra = extra
    }

    /**
     * The second constructor fixes variant 1 and takes the currency list state, two states handed
     * to each row's CopyOrResetAction, the balance map and the current selection.
     */
    constructor(
        primary: ThemeColors,
        firstState: d1_2<*>,
        secondState: d1_2<*>,
        thirdState: d1_2<*>,
        secondary: androidx.compose.runtime.snapshots.SnapshotStateMap<*, *>,
        extra: CurrencyItem?
    ) {
        this.variant = 1
        this.primary = primary
        this.firstState = firstState
        this.secondState = secondState
        this.thirdState = thirdState
        this.secondary = secondary
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerParam: Any?, changedParam: Any?): Any? {
        // Sentinel compared with composer2.N() in every cached-handler block below; a fresh
        // handler is built and passed to h0 only when N() equals it or the i or g check on the key
        // returns true.
        val empty: t0_2 = androidx.compose.runtime.i_2.a

        when (this.variant) {
            0 -> {
                // Card column with the four notification switches
                val colors = this.primary as ThemeColors
                val setting = this.secondary as UserInfoSetting
                val detailState = this.extra as d1_2<*>
                val composer = composerParam as androidx.compose.runtime.j_2
                val changedFlags = changedParam as Int
                // 0x11 masks bits 0 and 4, and the result is 16 only when bit 4 is set and bit 0
                // clear, e.g. flags 16 go on to check D(), while 17 or 0 always emit. When D() is
                // true, R() is called and the branch returns without emitting.
                if ((changedFlags and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                // The modifier chain is built from Spacing.contentPadding, Corners.cardRadius and
                // colors.cardBackground, and applied to the column set up below.
                val modifier = androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(
                        androidx.compose.foundation.layout.b_2.u(x1_2.a, Spacing.contentPadding, 0.0f, 2),
                        n0.f.a(Corners.cardRadius)
                    ),
                    colors.cardBackground,
                    i0_2.a
                )
                // This sequence repeats for every container in the file: b0(), then m(constructor)
                // when O is set or k0() otherwise, then W calls with the measure policy, locals
                // and modifier, with a2_2.A in between only when O is set or N() differs from the
                // stored key hash. The matching composer2.q(true) comes after the children.
                val measurePolicy: t_2 = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                val composer2 = composer as androidx.compose.runtime.o_2
                val compositeKeyHash = composer2.P
                val localMap: o1_2 = composer2.n()
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer2.b0()
                if (composer2.O) {
                    composer2.m(constructor)
                } else {
                    composer2.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composer2.O || composer2.N() != compositeKeyHash) {
                    a2_2.A(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)

                // Each switch row reads its state's current value as a Boolean and reuses one
                // cached UserSettingToggleHandler tied to that state; rows differ only in state,
                // label and the constant 3, 4, 5 or 6.
                var transform2 = firstState.value as Boolean
                // The handler is rebuilt when i(setting) returns true or the slot holds empty;
                // otherwise the stored value from N() is reused.
                var changed = composer2.i(setting)
                var rememberedValue = composer2.N()
                if (changed || rememberedValue == empty) {
                    val handler = UserSettingToggleHandler(
                        setting,
                        firstState,
                        3
                    )
                    composer2.h0(handler)
                    rememberedValue = handler
                }
                // The cast to (Boolean) -> Unit throws ClassCastException if the slot holds
                // anything other than a function of that shape.
                SettingSwitchRow("新消息通知", transform2, rememberedValue as (Boolean) -> Unit, composer, 6)
                // Dividers go between rows, so four rows get three dividers, and the last row is
                // followed directly by q(true).
                SettingDivider(composer, 0)
                transform2 = secondState.value as Boolean
                changed = composer2.i(setting)
                rememberedValue = composer2.N()
                if (changed || rememberedValue == empty) {
                    val handler2 = UserSettingToggleHandler(
                        setting,
                        secondState,
                        4
                    )
                    composer2.h0(handler2)
                    rememberedValue = handler2
                }
                SettingSwitchRow("声音", transform2, rememberedValue as (Boolean) -> Unit, composer, 6)
                SettingDivider(composer, 0)
                transform2 = thirdState.value as Boolean
                changed = composer2.i(setting)
                rememberedValue = composer2.N()
                if (changed || rememberedValue == empty) {
                    val handler4 = UserSettingToggleHandler(
                        setting,
                        thirdState,
                        5
                    )
                    composer2.h0(handler4)
                    rememberedValue = handler4
                }
                SettingSwitchRow("震动", transform2, rememberedValue as (Boolean) -> Unit, composer, 6)
                SettingDivider(composer, 0)
                transform2 = detailState.value as Boolean
                changed = composer2.i(setting)
                rememberedValue = composer2.N()
                if (changed || rememberedValue == empty) {
                    val handler6 = UserSettingToggleHandler(
                        setting,
                        detailState,
                        6
                    )
                    composer2.h0(handler6)
                    rememberedValue = handler6
                }
                SettingSwitchRow("通知详情", transform2, rememberedValue as (Boolean) -> Unit, composer, 6)
                composer2.q(true)
            }

            1 -> {
                // Bottom sheet listing the currencies with their balances
                val colors = this.primary as ThemeColors
                // Balances are looked up by currency id, so a currency with no entry shows 0.00.
                val balances = this.secondary as androidx.compose.runtime.snapshots.SnapshotStateMap<Any?, Any?>
                val selectedItem = this.extra as CurrencyItem?
                val composer = composerParam as androidx.compose.runtime.j_2
                val changedFlags = changedParam as Int
                if ((changedFlags and 0x11) == 16) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val modifier = androidx.compose.foundation.layout.b_2.w(
                    x1_2.a, 0.0f, 0.0f, 0.0f,
                    Spacing.bottomPadding, 7
                )
                val measurePolicy: t_2 = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c,
                    androidx.compose.ui.b_2.m,
                    composer,
                    0
                )
                val composer2 = composer as androidx.compose.runtime.o_2
                val compositeKeyHash = composer2.P
                val localMap: o1_2 = composer2.n()
                val materialized = androidx.compose.ui.a_2.c(composer, modifier)
                val constructor = androidx.compose.ui.node.g_2.b
                composer2.b0()
                if (composer2.O) {
                    composer2.m(constructor)
                } else {
                    composer2.k0()
                }
                androidx.compose.runtime.c_2.W(composer, measurePolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
                if (composer2.O || composer2.N() != compositeKeyHash) {
                    a2_2.A(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                val textColor = colors.textColor
                val titleSize = TextSizes.titleSize
                val titleWeight = androidx.compose.ui.text.font.t_2.d
                val titlePadding = Spacing.contentPadding
                // The title uses the theme text color, title size and weight, with contentPadding
                // around it, and sits above the currency rows.
                o7_2.b(
                    "选择币种",
                    androidx.compose.foundation.layout.b_2.s(androidx.compose.ui.n_2.a, titlePadding),
                    textColor, titleSize, null, titleWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196614, 0, 131024
                )
                // X(1247477485) precedes the loop and pairs with the q(false) after it; each
                // iteration adds one row.
                composer2.X(1247477485)
                // Rows come from firstState.value cast to List<CurrencyItem>, so an empty list
                // shows only the title.
                for (currency in firstState.value as List<CurrencyItem>) {
                    val fillWidth: FillElement = x1_2.a
                    // The per-row handler is cached on g(currency); CopyOrResetAction gets the
                    // currency, the constant 1 and the second and third states, and is passed to
                    // foundation.f.k with the fill-width element.
                    val itemChanged = composer2.g(currency)
                    var item = composer2.N()
                    if (itemChanged || item == empty) {
                        val item2 = CopyOrResetAction(
                            currency,
                            1,
                            secondState,
                            thirdState
                        )
                        composer2.h0(item2)
                        item = item2
                    }
                    // The row modifier adds contentPadding and itemVerticalPadding around that
                    // element, and s1_2.b then lays the row out with j_2.a and centerVertically.
                    val m2 = androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.f.k(7, fillWidth, null, item as () -> Unit, false),
                        Spacing.contentPadding,
                        Spacing.itemVerticalPadding
                    )
                    val centerVertically: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.k
                    val wrapped: t1_2 = s1_2.b(
                        androidx.compose.foundation.layout.j_2.a,
                        centerVertically,
                        composer,
                        48
                    )
                    val currentCompositeKeyHash3 = composer2.P
                    val i2: o1_2 = composer2.n()
                    val m4 = androidx.compose.ui.a_2.c(composer, m2)
                    val constructor2 = androidx.compose.ui.node.g_2.b
                    composer2.b0()
                    if (composer2.O) {
                        composer2.m(constructor2)
                    } else {
                        composer2.k0()
                    }
                    androidx.compose.runtime.c_2.W(
                        composer,
                        wrapped,
                        androidx.compose.ui.node.g_2.f
                    )
                    androidx.compose.runtime.c_2.W(
                        composer,
                        i2,
                        androidx.compose.ui.node.g_2.e
                    )
                    val decorated = androidx.compose.ui.node.g_2.g
                    if (composer2.O || composer2.N() != currentCompositeKeyHash3) {
                        a2_2.A(
                            currentCompositeKeyHash3,
                            composer2,
                            currentCompositeKeyHash3,
                            decorated
                        )
                    }
                    androidx.compose.runtime.c_2.W(
                        composer,
                        m4,
                        androidx.compose.ui.node.g_2.d
                    )
                    val s = currency.name
                    // The balance goes through %.2f, e.g. 3.14159 gives 3.14 and a null entry
                    // gives 0.00; String.format without a Locale uses the default locale, so the
                    // separator can be a comma. The name, "(", that text and ")" go to f0_2.r in
                    // that order.
                    val balance = balances.get(currency.id) as Double?
                    val label = com.google.protobuf.f0_2.r(
                        s.toString(),
                        "(",
                        String.format(
                            "%.2f",
                            *arrayOf<Any>(if (balance != null) balance.toDouble() else 0.0)
                        ),
                        ")"
                    )
                    val itemColor = colors.textColor
                    val itemSize = TextSizes.itemSize
                    // The text gets LayoutWeightElement(1.0f, true), so it takes the width left
                    // over after the check mark.
                    val weight = 1.0f
                    if (!(1.0f > 0.0)) {
                        val message = a6.a_2.q("invalid weight ", 1.0f, "; must be greater than zero")
                        throw IllegalArgumentException(message.toString())
                    }
                    o7_2.b(
                        label,
                        LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                        itemColor,
                        itemSize,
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
                        131056
                    )
                    // Check mark on the currently selected currency
                    if (currency.id == selectedItem?.id) {
                        // selectedItem?.id is null when nothing is selected, so no row matches
                        // unless a currency's own id is null; a match draws the icon tinted with
                        // iconTint.
                        composer2.X(-505840894)
                        c3_2.b(
                            a.a_2.m(),
                            null,
                            null,
                            colors.iconTint,
                            composer,
                            48,
                            4
                        )
                    } else {
                        // This branch only calls X with a different constant, so both paths reach
                        // the same q(false) and q(true) that end the row.
                        composer2.X(1483676789)
                    }
                    composer2.q(false)
                    composer2.q(true)
                }
                composer2.q(false)
                composer2.q(true)
            }

            else -> {
                // In the remaining variants, primary is the title String, secondary the
                // MemberPickerFactory, and extra a MutableState passed on as userId.
                val title = this.primary as String
                val picker = this.secondary as MemberPickerFactory
                val userId = this.extra as d1_2<*>
                val composer = composerParam as androidx.compose.runtime.j_2
                val changedFlags = changedParam as Int
                if ((changedFlags and 0x11) == 16) {
                    val last3 = composer as androidx.compose.runtime.o_2
                    if (last3.D()) {
                        last3.R()
                        return Unit
                    }
                }
                // Only a lambda from g_2.b, keyed 1065284043 and wrapping GroupSettingsContent
                // with all three states, userId and the constant 2, is handed to BoxedContent; no
                // node sequence is built here.
                GroupMemberScreens.BoxedContent(
                    androidx.compose.runtime.internal.g_2.b(
                        1065284043,
                        GroupSettingsContent(title, picker, this.firstState, this.secondState, this.thirdState, userId, 2),
                        composer
                    ),
                    composer,
                    6
                )
            }
        }
        // Every branch, including the early skips, returns Unit.
        return Unit
    }
}
