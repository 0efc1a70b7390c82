/*
 * Implements a two-argument composable lambda that holds three untyped values and an integer, and
 * runs one of nine bodies chosen by kind when invoked with a composer and a changed value. Some
 * constructors take kind from the caller, and others fix it at 3, 4 or 6. The casts in invoke
 * assume first, second and third hold the types that kind expects. Kinds 0 and 7 emit their own
 * layout nodes inline and cache callbacks through the composer; the other kinds forward the stored
 * values to a single composable. The index field is either a real argument, such as a selected
 * tab, or is OR'd with 1 and passed through c_2.b0 as the last argument.
 */
package com.cyrovio

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s
import androidx.compose.foundation.layout.t_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.o_2 as ComposerImpl
import androidx.compose.runtime.a1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.layout.k0_2
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.TabBarItem
import com.cyrovio.live.ui.RoomComposables
import com.cyrovio.live.viewmodel.RoomSheet
import com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity
import com.cyrovio.uikit.chat.ChatComposables
import com.cyrovio.uikit.fragment.ContactsScreenKt
import com.cyrovio.uikit.fragment.ConversationListContent2
import composehelpers.ComposeNodeHelpers
import app.group.ui.ListKeyMapper
import design.Dimens
import functions.ActionLambda
import functions.BinaryLambda
import functions.UnaryLambda
import app.room.RoomInfo
import app.theme.ThemeColors
import tracking.ActivityTrackerLike

class ComposeContentLambda2 : BinaryLambda {
    // Selects which composable body invoke() runs.
    @JvmField
    val kind: Int
    /**
     * Depends on kind: the selected tab in kinds 0 and 4, a plain argument in kinds 3 and 6, a key
     * for V() in kind 7, and otherwise a base that is OR'd with 1 before c_2.b0.
     */
    @JvmField
    val index: Int
    /**
     * The runtime types of these slots are fixed by kind; for example, kind 5 expects a RoomSheet,
     * a RoomInfo and an ActionLambda, and a mismatch throws ClassCastException in invoke.
     */
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?
    @JvmField
    val third: Any?

    constructor(index: Int, first: ActionLambda?, second: ActionLambda?, third: ActionLambda?, marker: Int) {
        // Fixed to kind 6, so the three callbacks feed ChatComposables.SelectionActions, with
        // index as its first argument.
        this.kind = 6
        this.index = index
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * The caller supplies kind here; this overload and the next store the same fields and differ
     * only in where index sits among the parameters.
     */
    constructor(first: Any?, index: Int, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.index = index
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, index: Int, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.index = index
    }

    /**
     * Fixed to kind 3: a level string, a value-change callback and a modifier for
     * BetPanelComponents.ValueSelector.
     */
    constructor(first: String?, second: UnaryLambda?, third: androidx.compose.ui.q_2?, index: Int, marker: Int) {
        this.kind = 3
        this.first = first
        this.second = second
        this.third = third
        this.index = index
    }

    /**
     * Fixed to kind 4: a tab list, a selection callback and a modifier for
     * ComposeComponents.TabBar, with index as the selected tab.
     */
    constructor(first: List<*>?, index: Int, second: UnaryLambda?, third: androidx.compose.ui.q_2?, marker: Int) {
        this.kind = 4
        this.first = first
        this.index = index
        this.second = second
        this.third = third
    }

    /**
     * Every branch casts changed to Int, so any other type throws ClassCastException.
     */
    override fun invoke(composerArg: Any?, changed: Any?): Any? {
        val type = this.kind
        // Kinds 0 and 7 compare N() results with this sentinel by identity to tell an empty slot
        // from a stored callback.
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        val idx = this.index
        val unit = Unit
        val thirdArg = this.third
        val secondArg = this.second
        val firstArg = this.first
        when (type) {
            0 -> {
                val list = firstArg as List<*>?
                val tabState = secondArg as a1_2?
                val tabChangeState = thirdArg as d1_2?
                val composer = composerArg as Composer?
                if (((changed as Int) and 3) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val fillMaxSize: FillElement = x1_2.c
                // The outer column's measure policy, locals and fillMaxSize modifier are all read
                // before b0() begins the node.
                val columnPolicy: t_2 = s.a(androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composer, 0)
                val composerImpl = composer as ComposerImpl
                val columnKeyHash = composerImpl.P
                val columnLocalMap: o1_2 = composerImpl.n()
                val columnModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer, fillMaxSize)
                val nodeConstructor: ActionLambda = androidx.compose.ui.node.g_2.b as ActionLambda
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy: BinaryLambda = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals: BinaryLambda = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, columnLocalMap, setLocals)
                val setKeyHash: BinaryLambda = androidx.compose.ui.node.g_2.g
                // The key hash is written only on the O path, or when N() differs from the hash
                // read before b0().
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier: BinaryLambda = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
                // The weight must be above zero; with the constant 1.0f the check passes and the
                // exception is not reached.
                var z = 1.0f > 0.0f
                if (!z) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                val sizeModifier = x1_2.a
                // Weight 1.0 with fill true goes on the content box, which is emitted before the
                // tab bar in the same column.
                val weightModifier: androidx.compose.ui.q_2 = LayoutWeightElement(1.0f, true).Q(sizeModifier)
                val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocalMap: o1_2 = composerImpl.n()
                val boxModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer, weightModifier)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, boxLocalMap, setLocals)
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    a2_2.A(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, boxModifier, setModifier)
                val selectedTab = this.index
                // Tabs 0 to 2 map to fixed screens. Any higher index reads
                // list[selectedTab].label, so list must be non-null, that element must be a
                // TabBarItem and the index must be in bounds; for example, index 4 needs at least
                // five items.
                if (selectedTab == 0) {
                    // Each branch opens X() with its own constant and closes it with q(false),
                    // which keeps the four screen bodies apart.
                    composerImpl.X(-1312501378)
                    ConversationListContent2.Content(composer, 0)
                    composerImpl.q(false)
                } else if (selectedTab == 1) {
                    composerImpl.X(-1312500190)
                    ContactsScreenKt.SecondTabScreen(composer, 0)
                    composerImpl.q(false)
                } else if (selectedTab == 2) {
                    composerImpl.X(-1312498884)
                    ContactsScreenKt.ThirdTabScreen(composer, 0)
                    composerImpl.q(false)
                } else {
                    composerImpl.X(-1312497639)
                    MainTabScreens.TabScreen((list!![selectedTab] as TabBarItem).label, composer, 0)
                    composerImpl.q(false)
                }
                // This call follows the box's b0(), so the tab bar after it lands in the column
                // after the box; the last q(true) follows the column's b0().
                composerImpl.q(true)
                // The callback from N() is reused unless g(tabState) returns true or the slot
                // holds the sentinel; in that case a new AmountFieldUpdater over both tab states
                // is stored with h0().
                val stateChanged = composerImpl.g(tabState)
                var onTabSelected = composerImpl.N()
                if (stateChanged || onTabSelected === empty) {
                    onTabSelected = AmountFieldUpdater(tabState, tabChangeState, 0)
                    composerImpl.h0(onTabSelected)
                }
                ComposeComponents.TabBar(list, selectedTab, onTabSelected as UnaryLambda?, null, composer, 0)
                composerImpl.q(true)
                return unit
            }
            1 -> {
                val list = firstArg as List<*>?
                val set = secondArg as Set<*>?
                val onSelectionChange = thirdArg as UnaryLambda?
                val composer = composerArg as Composer?
                changed as Int
                // List, set and callback pass through unchanged, and index only feeds the last
                // argument as idx or 1; for example, idx 4 becomes 5.
                BetPanelComponents.MultiSelectList(list, set, onSelectionChange, composer, androidx.compose.runtime.c_2.b0(idx or 1))
                return unit
            }
            2 -> {
                val onAction = firstArg as ActionLambda?
                val modifier = secondArg as androidx.compose.ui.q_2?
                val text = thirdArg as String?
                val composer = composerArg as Composer?
                changed as Int
                BetPanelComponents.ActionText(androidx.compose.runtime.c_2.b0(idx or 1), composer, modifier, text, onAction)
                return unit
            }
            3 -> {
                val abbreviatedLevel = firstArg as String?
                val onValueChange = secondArg as UnaryLambda?
                val modifier = thirdArg as androidx.compose.ui.q_2?
                val composer = composerArg as Composer?
                changed as Int
                // Uses the constant 433 rather than index, because index goes to ValueSelector as
                // a regular argument.
                val changedFlags = androidx.compose.runtime.c_2.b0(433)
                BetPanelComponents.ValueSelector(abbreviatedLevel, onValueChange, modifier, this.index, composer, changedFlags)
                return unit
            }
            4 -> {
                val list = firstArg as List<*>?
                val onTabSelected = secondArg as UnaryLambda?
                val modifier = thirdArg as androidx.compose.ui.q_2?
                val composer = composerArg as Composer?
                changed as Int
                // Uses the same TabBar as kind 0, but with a caller-supplied modifier and no
                // cached callback.
                val changedFlags = androidx.compose.runtime.c_2.b0(1)
                ComposeComponents.TabBar(list, this.index, onTabSelected, modifier, composer, changedFlags)
                return unit
            }
            5 -> {
                val roomSheet = firstArg as RoomSheet?
                val viewModel = secondArg as RoomInfo?
                val onDismiss = thirdArg as ActionLambda?
                val composer = composerArg as Composer?
                changed as Int
                RoomComposables.RoomSheetContent(roomSheet, viewModel, onDismiss, composer, androidx.compose.runtime.c_2.b0(idx or 1))
                return unit
            }
            6 -> {
                val onReplyClick = firstArg as ActionLambda?
                val setSelectedMessageIds = secondArg as ActionLambda?
                val colorPickerCallback = thirdArg as ActionLambda?
                val composer = composerArg as Composer?
                changed as Int
                // Uses the constant 3505, because index is already the first argument of
                // SelectionActions.
                val changedFlags = androidx.compose.runtime.c_2.b0(3505)
                ChatComposables.SelectionActions(this.index, onReplyClick, setSelectedMessageIds, colorPickerCallback, composer, changedFlags)
                return unit
            }
            7 -> {
                // This cast is non-null, so a missing ThemeColors throws here, unlike the nullable
                // casts on the other slots.
                val themeColors = firstArg as ThemeColors
                val content = secondArg as String?
                val context = thirdArg as Context?
                val composer = composerArg as Composer?
                if (((changed as Int) and 3) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.D()) {
                        skipComposer.R()
                        return unit
                    }
                }
                val backgroundModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.f.f(x1_2.c, themeColors.backgroundColor, i0_2.a)
                val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                val composerImpl = composer as ComposerImpl
                val boxKeyHash = composerImpl.P
                val boxLocalMap: o1_2 = composerImpl.n()
                val boxModifier: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer, backgroundModifier)
                val nodeCompanion: androidx.compose.ui.node.g_2 = androidx.compose.ui.node.h_2.F0
                val nodeConstructor: ActionLambda = androidx.compose.ui.node.g_2.b as ActionLambda
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.k0()
                }
                val setKeyHash: BinaryLambda = ComposeNodeHelpers.setMeasurePolicyAndLocals(nodeCompanion, composer, boxPolicy, composer, boxLocalMap)
                if (composerImpl.O || composerImpl.N() != boxKeyHash) {
                    ComposeNodeHelpers.updateCompositeKeyHash(setKeyHash, boxKeyHash, composer, boxKeyHash)
                }
                androidx.compose.runtime.c_2.W(composer, boxModifier, androidx.compose.ui.node.g_2.d)
                // V() is keyed by idx and closed by the q(false) after the view call, before the
                // box's q(true).
                composerImpl.V(1388315147, idx)
                var factory = composerImpl.N()
                // The ListKeyMapper(1) factory is built only when the slot is empty, and it is not
                // rebuilt when content or context change.
                if (factory === empty) {
                    factory = ListKeyMapper(1)
                    composerImpl.h0(factory)
                }
                val viewFactory = factory as UnaryLambda?
                val viewModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.layout.b_2.f(x1_2.a, 1.0f), Dimens.screenPadding
                )
                // The non-short-circuit or makes both g(content) and i(context) run even when the
                // first reports true.
                val inputsChanged = composerImpl.g(content) or composerImpl.i(context)
                var update = composerImpl.N()
                if (inputsChanged || update === empty) {
                    // The update callback captures content and context with tag 6 and is rebuilt
                    // whenever either input changes.
                    update = AmountFieldUpdater(content, context, 6)
                    composerImpl.h0(update)
                }
                androidx.compose.ui.viewinterop.f.a(viewFactory, viewModifier, update as UnaryLambda?, composer, 6, 0)
                composerImpl.q(false)
                composerImpl.q(true)
                return unit
            }
            else -> {
                // Covers every kind outside 0 to 7 and requires a non-null
                // PinnedMessageListComposeActivity in first.
                val pinnedMessageListComposeActivity = firstArg as PinnedMessageListComposeActivity
                val habbitSDKHelper = secondArg as ActivityTrackerLike?
                val readLaterMessageComposable = thirdArg as ActionLambda?
                val composer = composerArg as Composer?
                changed as Int
                pinnedMessageListComposeActivity.PinnedMessageList(habbitSDKHelper, readLaterMessageComposable, composer, androidx.compose.runtime.c_2.b0(idx or 1))
                return unit
            }
        }
    }
}
