/*
 * Packs four composable bodies into one function object, and the constructor chosen decides which
 * body invoke runs. Variant 0 builds the lock-screen settings screen: a top bar, then a rounded
 * card holding an auto-lock item and an update-password item split by a divider, then a gap, then
 * a clickable rounded row with the close text. Variants 1 and 2 hand their fields to
 * MemberItems.MemberItem and WalletComponents.SelectionList. Variant 3 stacks an optional row of
 * selectable items, a search field bound to a query state and a filtered lazy list. The same
 * fields take different types in each variant, and invoke casts them to suit.
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.w0_2
import com.cyrovio.ValueUpdater
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.base.ui.components.l8.CommonComponents
import com.cyrovio.droid.R
import com.cyrovio.uikit.chat.search.member.MemberItems
import com.cyrovio.wallet.ui.SelectableItemsContent
import com.cyrovio.wallet.ui.WalletComponents
import composeutil.FilteredListContent
import composeutil.LayoutHelpers
import app.theme.ThemeColors
import shape.Shapes
import theme.AppColors
import theme.Corners
import theme.Dimens

// Holds four composable bodies; variant selects which one runs.
class LockScreenSettingsContent : Function2<Any?, Any?, Any?> {
    /**
     * Set by the constructors: 3, 1, 2 and 0 in the order they appear. invoke handles 0, 1 and 2
     * by name and sends every other value to the list-and-search body.
     */
    @JvmField val variant: Int
    @JvmField val callback: Any
    /**
     * Used as a string resource id in variant 0, as a source of changed flags in variant 1, as an
     * int argument in variant 2 and as the selection index in variant 3.
     */
    @JvmField val titleRes: Int
    /**
     * Holds ThemeColors, GlobalMessage, String or a lazy list state, depending on the variant.
     */
    @JvmField val model: Any
    @JvmField val holder: Any
    @JvmField val extra: Any
    /**
     * Holds a Context in variant 0, a String in variant 1, a List in variant 2 and the results
     * snapshot collection in variant 3.
     */
    @JvmField val context: Any

    /**
     * Builds variant 3. callback carries the item collection, context carries the result
     * collection, holder the selected state and extra the query state.
     */
    constructor(
        callback: androidx.compose.runtime.snapshots.o_2,
        titleRes: Int,
        model: androidx.compose.foundation.lazy.r_2,
        holder: d1_2,
        extra: d1_2,
        context: androidx.compose.runtime.snapshots.o_2
    ) {
        variant = 3
        this.callback = callback
        this.titleRes = titleRes
        this.model = model
        this.holder = holder
        this.extra = extra
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (variant) {
            0 -> {
                val onBack = callback as Function0<Unit>
                val colors = model as ThemeColors
                val background = colors.background
                val context = this.context as Context
                val autoLockState = holder as d1_2
                val closeState = extra as d1_2
                val composer = composerArg as androidx.compose.runtime.j_2
                // Same skip rule as the other bodies: when the low two bits of changedArg are 2
                // and D() is true, only R() runs.
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val fillMax: FillElement = x1_2.c
                    val arrangement: i2_2 = androidx.compose.foundation.layout.j_2.c
                    val alignment = androidx.compose.ui.b_2.m
                    val measurePolicy = androidx.compose.foundation.layout.s.a(arrangement, alignment, composer, 0)
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val compositeKey = composerImpl.P
                    val locals: o1_2 = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composer, fillMax)
                    val factory = androidx.compose.ui.node.g_2.b
                    // This opens the outer column. The pattern of opening a node, setting its
                    // policy, locals and modifier, then setting the key hash only when O is true
                    // or the key differs, repeats for four nodes in this body.
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                    androidx.compose.runtime.c_2.W(composer, measurePolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.g_2.e
                    androidx.compose.runtime.c_2.W(composer, locals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != compositeKey) {
                        a2_2.A(compositeKey, composerImpl, compositeKey, setKeyHash)
                    }
                    val setModifier = androidx.compose.ui.node.g_2.d
                    androidx.compose.runtime.c_2.W(composer, materialized, setModifier)
                    CommonComponents.TopBar(androidx.camera.core.c_2.L(composer, R.string.lock_screen_password), null, onBack, null, composer, 0, 10)
                    val pad = Dimens.pad
                    // All four sides get the same Dimens.pad, and the inner column below uses this
                    // padded modifier.
                    val padding = n1_2(pad, pad, pad, pad)
                    val emptyModifier = androidx.compose.ui.n_2.a
                    val paddedModifier = androidx.compose.foundation.layout.b_2.r(emptyModifier, padding)
                    val innerPolicy = androidx.compose.foundation.layout.s.a(arrangement, alignment, composer, 0)
                    val innerKey = composerImpl.P
                    val innerLocals: o1_2 = composerImpl.n()
                    val innerMaterialized = androidx.compose.ui.a_2.c(composer, paddedModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, innerPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, innerLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != innerKey) {
                        a2_2.A(innerKey, composerImpl, innerKey, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, innerMaterialized, setModifier)
                    val fillWidth: FillElement = x1_2.a
                    val corner = Corners.card
                    val clipped = androidx.compose.ui.draw.f.a(fillWidth, Shapes.rounded(corner))
                    val rectangle: w0_2 = androidx.compose.ui.graphics.i0_2.a
                    // The card fills the width, is clipped to Shapes.rounded(corner) and gets
                    // colors.background, and pad is applied through b_2.u.
                    val cardModifier = androidx.compose.foundation.layout.b_2.u(
                        androidx.compose.foundation.f.f(clipped, background, rectangle), pad, 0.0f, 2
                    )
                    val cardPolicy = androidx.compose.foundation.layout.s.a(arrangement, alignment, composer, 0)
                    val cardKey = composerImpl.P
                    val cardLocals: o1_2 = composerImpl.n()
                    val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, cardPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, cardLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != cardKey) {
                        a2_2.A(cardKey, composerImpl, cardKey, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, cardMaterialized, setModifier)
                    val autoLockTitle = androidx.camera.core.c_2.L(composer, R.string.auto_lock)
                    // titleRes has to be a string resource id here, because its text becomes the
                    // value shown beside the auto-lock title.
                    val autoLockValue = androidx.camera.core.c_2.L(composer, this.titleRes)
                    var onAutoLockClick = composerImpl.N()
                    val emptyMarker: t0_2 = androidx.compose.runtime.i_2.a
                    // The auto-lock action is created only when the slot holds the marker, with no
                    // change checks. Later passes therefore reuse the StateAction built around the
                    // autoLockState from the first pass.
                    if (onAutoLockClick === emptyMarker) {
                        onAutoLockClick = StateAction(autoLockState, 5)
                        composerImpl.h0(onAutoLockClick)
                    }
                    LockScreenComponents.SettingItem(autoLockTitle, autoLockValue, onAutoLockClick as Function0<Unit>, composer, 384)
                    LockScreenComponents.SettingDivider(colors.dividerColor, composer, 0)
                    val updateTitle = androidx.camera.core.c_2.L(composer, R.string.update_lock_screen_pwd)
                    val contextChanged = composerImpl.i(context)
                    var onUpdateClick = composerImpl.N()
                    // The update action is rebuilt whenever i reports that context changed, so it
                    // always wraps the current context.
                    if (contextChanged || onUpdateClick === emptyMarker) {
                        onUpdateClick = ContextAction(context, 1)
                        composerImpl.h0(onUpdateClick)
                    }
                    // The update item is given an empty string, so it shows a title and no value.
                    LockScreenComponents.SettingItem(updateTitle, "", onUpdateClick as Function0<Unit>, composer, 48)
                    // Closes the card node, so the spacer and close row that follow sit outside
                    // the card but inside the padded column.
                    composerImpl.q(true)
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(emptyModifier, Dimens.sectionGap))
                    // Uses the same fill-width, rounded clip and background as the card above, so
                    // the close row looks like a second card.
                    val closeCard = androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(
                            fillWidth,
                            Shapes.rounded(corner)
                        ), background, rectangle
                    )
                    var onCloseClick = composerImpl.N()
                    // Like the auto-lock action, this StateAction on closeState is created once,
                    // when the slot holds the marker, and is never rebuilt.
                    if (onCloseClick === emptyMarker) {
                        onCloseClick = StateAction(closeState, 6)
                        composerImpl.h0(onCloseClick)
                    }
                    // onCloseClick is attached to closeCard through f.k, and pad is then applied
                    // with b_2.s to form the row's modifier.
                    val closeModifier = androidx.compose.foundation.layout.b_2.s(
                        androidx.compose.foundation.f.k(
                            7,
                            closeCard, null, onCloseClick as Function0<Unit>, false
                        ), pad
                    )
                    // The close row uses a row policy from s1_2.b rather than the column policy
                    // from s.a that the other three nodes use.
                    val rowPolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.e, androidx.compose.ui.b_2.j, composer, 6)
                    val rowKey = composerImpl.P
                    val rowLocals: o1_2 = composerImpl.n()
                    val rowMaterialized = androidx.compose.ui.a_2.c(composer, closeModifier)
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composer, rowPolicy, setMeasurePolicy)
                    androidx.compose.runtime.c_2.W(composer, rowLocals, setLocals)
                    if (composerImpl.O || composerImpl.N() != rowKey) {
                        a2_2.A(rowKey, composerImpl, rowKey, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composer, rowMaterialized, setModifier)
                    // The close text is drawn with colors.highlight and AppColors.primary.
                    o7_2.b(
                        androidx.camera.core.c_2.L(composer, R.string.close_lock_screen_pwd), null, colors.highlight, AppColors.primary,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058
                    )
                    // Together with the two lines below, this closes the row, the padded column
                    // and the outer column, in reverse of the order they were opened. Removing one
                    // would leave a node open.
                    composerImpl.q(true)
                    composerImpl.q(true)
                    composerImpl.q(true)
                }
                return Unit
            }
            1 -> {
                val message = model as GlobalMessage
                // Variant 1 reads context, holder and extra as the three strings handed to
                // MemberItem. Its changed flags come from titleRes with bit 1 set, passed through
                // b0.
                val firstText = context as String
                val secondText = holder as String
                val thirdText = extra as String
                val onClick = callback as Function0<Unit>
                val composer = composerArg as androidx.compose.runtime.j_2
                MemberItems.MemberItem(
                    message, firstText, secondText, thirdText, onClick, composer,
                    androidx.compose.runtime.c_2.b0(this.titleRes or 1)
                )
            }
            2 -> {
                // Variant 2 reads model as the title and context as the item list, and passes
                // titleRes straight on as an int. The changed flags are fixed at b0(1).
                val title = model as String
                val items = context as List<*>
                val action = callback as Function0<Unit>
                val itemAction = holder as Function1<Any?, Unit>
                val secondAction = extra as Function0<Unit>
                val composer = composerArg as androidx.compose.runtime.j_2
                val changedFlags = androidx.compose.runtime.c_2.b0(1)
                WalletComponents.SelectionList(title, items, this.titleRes, action, itemAction, secondAction, composer, changedFlags)
            }
            else -> {
                // Variant 3 uses callback as the item collection that feeds the row, and context
                // as the result collection that feeds the filtered list.
                val items = callback as androidx.compose.runtime.snapshots.o_2
                val listState = model as androidx.compose.foundation.lazy.r_2
                val selectedState = holder as d1_2
                val queryState = extra as d1_2
                val results = context as androidx.compose.runtime.snapshots.o_2
                val composer = composerArg as androidx.compose.runtime.j_2
                if (((changedArg as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
                    (composer as androidx.compose.runtime.o_2).R()
                } else {
                    val fillMax: FillElement = x1_2.c
                    val measurePolicy = androidx.compose.foundation.layout.s.a(
                        androidx.compose.foundation.layout.j_2.c,
                        androidx.compose.ui.b_2.m, composer, 0
                    )
                    val composerImpl = composer as androidx.compose.runtime.o_2
                    val compositeKey = composerImpl.P
                    val locals: o1_2 = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composer, fillMax)
                    val nodeCompanion = androidx.compose.ui.node.h_2.F0
                    val factory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(factory)
                    } else {
                        composerImpl.k0()
                    }
                    // This helper sets the measure policy and the locals, and returns the key-hash
                    // setter that is used only when the condition below holds.
                    val setKeyHash = LayoutHelpers.setMeasurePolicyAndLocals(nodeCompanion, composer, measurePolicy, composer, locals)
                    if (composerImpl.O || composerImpl.N() != compositeKey) {
                        LayoutHelpers.setCompositeKeyHash(setKeyHash, compositeKey, composer, compositeKey)
                    }
                    androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
                    val empty = items.isEmpty()
                    val index = this.titleRes
                    val emptyMarker: t0_2 = androidx.compose.runtime.i_2.a
                    if (!empty) {
                        // Each path opens exactly one group, keyed differently for the non-empty
                        // and the empty case, and q(false) after the if closes whichever one was
                        // opened.
                        composerImpl.X(106986713)
                        val rowModifier = androidx.compose.foundation.layout.b_2.t(
                            x1_2.a, Dimens.pad,
                            Dimens.verticalPad
                        )
                        val spacing = androidx.compose.foundation.layout.j_2.g(Dimens.itemSpacing)
                        val indexChanged = composerImpl.e(index)
                        var rowContent = composerImpl.N()
                        // The row content is rebuilt only when index changes or the slot holds the
                        // marker. items and selectedState are captured at build time without being
                        // checked.
                        if (indexChanged || rowContent === emptyMarker) {
                            rowContent = SelectableItemsContent(items, index, selectedState, 1)
                            composerImpl.h0(rowContent)
                        }
                        androidx.compose.foundation.lazy.b_2.c(
                            rowModifier, null, null, false, spacing, null, null, false,
                            rowContent as Function1<Any?, Unit>, composer, 0, 238
                        )
                    } else {
                        composerImpl.X(98121612)
                    }
                    composerImpl.q(false)
                    // The search field shows queryState's current value, and ValueUpdater, created
                    // once, is the change callback that writes into that same state.
                    val query = queryState.value as String
                    var onQueryChange = composerImpl.N()
                    if (onQueryChange === emptyMarker) {
                        onQueryChange = ValueUpdater(queryState, 2)
                        composerImpl.h0(onQueryChange)
                    }
                    val queryCallback = onQueryChange as Function1<Any?, Unit>
                    val pad = Dimens.pad
                    val verticalPad = Dimens.verticalPad
                    CommonComponents.SearchField(
                        48, 8, composer, androidx.compose.foundation.layout.b_2.t(androidx.compose.ui.n_2.a, pad, verticalPad),
                        query, null, queryCallback
                    )
                    // The index is checked a second time with its own call to e, so the list
                    // content has its own rebuild check, separate from the row's.
                    val indexChanged = composerImpl.e(index)
                    var listContent = composerImpl.N()
                    if (indexChanged || listContent === emptyMarker) {
                        // FilteredListContent captures results, index, items and selectedState. As
                        // with the row, it is rebuilt only when index changes or the slot holds
                        // the marker.
                        listContent = FilteredListContent(results, index, items, selectedState)
                        composerImpl.h0(listContent)
                    }
                    // listState is passed here, so the list's scroll position is held in a state
                    // object supplied by the constructor's caller.
                    androidx.compose.foundation.lazy.b_2.a(
                        fillMax, listState, null, false, null, null, null, false, listContent as Function1<Any?, Unit>,
                        composer, 6, 252
                    )
                    // Closes the outer column opened at the start of this body, after the optional
                    // row, the search field and the list.
                    composerImpl.q(true)
                }
                return Unit
            }
        }
        // Variants 1 and 2 have no return of their own and end up here.
        return Unit
    }

    /**
     * Builds variant 1. titleRes supplies the flag bits that variant 1 passes to MemberItem.
     */
    constructor(model: GlobalMessage, context: String, holder: String, extra: String, callback: Function0<Unit>, titleRes: Int) {
        variant = 1
        this.model = model
        this.context = context
        this.holder = holder
        this.extra = extra
        this.callback = callback
        this.titleRes = titleRes
    }

    /**
     * Builds variant 2. The list is stored in context and the second callback in extra.
     */
    constructor(
        model: String,
        context: List<*>,
        titleRes: Int,
        callback: Function0<Unit>,
        holder: Function1<Any?, Unit>,
        extra: Function0<Unit>,
        flags: Int
    ) {
        variant = 2
        this.model = model
        this.context = context
        this.titleRes = titleRes
        this.callback = callback
        this.holder = holder
        this.extra = extra
    }

    /**
     * Builds variant 0. holder and extra are the states behind the auto-lock and close actions,
     * and titleRes is the resource id of the auto-lock value text.
     */
    constructor(callback: Function0<Unit>, model: ThemeColors, titleRes: Int, context: Context, holder: d1_2, extra: d1_2) {
        variant = 0
        this.callback = callback
        this.model = model
        this.titleRes = titleRes
        this.context = context
        this.holder = holder
        this.extra = extra
    }
}
