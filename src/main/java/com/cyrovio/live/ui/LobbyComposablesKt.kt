/*
 * Renders the lobby of the live-game screens. showLobbyScreen turns the view model's rooms, query
 * and loading streams into state holders and remembers a selected LobbyCategory, then hands all of
 * them to one page-container content lambda. showStateContent maps each RoomsState subtype to a
 * loading text, a message panel or a two-column room grid; the tab row, title bar and search
 * header are built by their own functions. Every function here folds per-argument checks into a
 * changed bitmask and may take the composer_impl.R() branch instead of building. Each then gives
 * the object returned by composer_impl.u() a lambda built from its own arguments. Callers shift
 * bit slots so that a parameter's bits land in the matching parameter slot of the callee.
 */
@file:JvmName("LobbyComposablesKt")

package com.cyrovio.live.ui

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.n1_2
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.t1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.u1_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.layout.k0_2

import app.action.ContentLambda
import app.action.RoomGridLambda
import app.callback.ActionLambda
import app.callback.PairLambda
import app.callback.ValueLambda
import app.text.Strings
import app.theme.AppTheme
import app.vector.CollapseIconHolder
import app.vector.EmptyStateIcons
import app.vector.InfoIconHolder
import app.vector.SearchIconHolder
import com.cyrovio.ComposeLambdaFunction
import com.cyrovio.base.ui.components.l8.BetPanelComponents
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.base.ui.components.l8.SectionLambda
import com.cyrovio.live.viewmodel.EmptyRoomsState
import com.cyrovio.live.viewmodel.ErrorState
import com.cyrovio.live.viewmodel.LoadingState
import com.cyrovio.live.viewmodel.LobbyViewModel
import com.cyrovio.live.viewmodel.RoomList
import com.cyrovio.live.viewmodel.RoomsState
import com.cyrovio.live.viewmodel.SearchEmptyState
import com.cyrovio.live.viewmodel.SearchResultsState
import motion.UiKit
import redpacket.ServiceFactory

import java.util.ArrayList

import kotlin.NoWhenBranchMatchedException

/**
 * Each placeholder pairs a fixed integer key with a SectionLambda instance and false. The two
 * differ only in the key and in the SectionLambda argument, 2 versus 3.
 */
@JvmField
val loadingPlaceholder: androidx.compose.runtime.internal.a_2 =
    androidx.compose.runtime.internal.a_2(-1310673878, SectionLambda(2), false)

@JvmField
val lobbyPlaceholder: androidx.compose.runtime.internal.a_2 =
    androidx.compose.runtime.internal.a_2(-1091455085, SectionLambda(3), false)

/**
 * Emits one full-size container holding the loading text in colors.textSecondary at 14sp. Only the
 * lowest two bits of changed take part in the skip test: when they equal 2 and composer_impl.D()
 * is true, the R() branch replaces the whole body. showStateContent calls this with 6, and 6 and 3
 * is 2, so that call can take the skip branch.
 */
fun showLoading(composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(1466948093)
    if ((changed and 3) == 2 && composer_impl.D()) {
        composer_impl.R()
    } else {
        val colors = AppTheme.colors(composer_impl)
        val fillElement: FillElement = x1_2.c
        val measurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
        val compositeKeyHash = composer_impl.P
        val localMap: o1_2 = composer_impl.n()
        val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, fillElement)
        val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
        // This node sequence is repeated for every container in this file. After b0, the
        // constructor goes to m only when composer_impl.O is set; otherwise k0 runs. The measure
        // policy, local map and materialized modifier are then written through the g_2 setter
        // lambdas. The composite key hash is written only when O is set or the value read back
        // from N() differs from it.
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer_impl, measurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(composer_impl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash: PairLambda = androidx.compose.ui.node.g_2.g
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), compositeKeyHash)) {
            a2_2.A(compositeKeyHash, composer_impl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.W(composer_impl, materialized, androidx.compose.ui.node.g_2.d)
        o7_2.b("加载中…", null, colors.textSecondary, UiKit.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_impl, 3078, 0, 131058)
        // Each b0 in this file is matched by a later q(true). Keep them balanced when adding or
        // removing a container, and count nested containers as well.
        composer_impl.q(true)
    }
    // This runs on both the build path and the skip path. The stored lambda is built from the
    // incoming changed value, not from any flag derived in this function.
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = ComposeLambdaFunction(changed, 4)
    }
}

/**
 * dirty ORs changed with 4 or 2 for state, 32 or 16 for onRoomClick and 256 or 128 for onRetry,
 * depending on whether each composer check returns true. For example, when all three checks take
 * the false branch and changed adds no bit 0, dirty and 0x93 is 2 | 16 | 128 = 146. That value,
 * together with D() being true, selects the R() branch.
 */
fun showStateContent(
    state: RoomsState,
    onRoomClick: ValueLambda,
    onRetry: ActionLambda,
    composer: androidx.compose.runtime.j_2,
    changed: Int
) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(-1635200495)
    val dirty = changed or (if (composer_impl.g(state)) 4 else 2) or
            (if (composer_impl.i(onRoomClick)) 32 else 16) or
            (if (composer_impl.i(onRetry)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer_impl.D()) {
        composer_impl.R()
    } else if (state is LoadingState) {
        composer_impl.X(530360517)
        showLoading(composer_impl, 6)
        composer_impl.q(false)
    } else if (state is EmptyRoomsState) {
        composer_impl.X(530362431)
        // (dirty shl 6) and 0xe000 moves onRetry's bits from 0x180 into showMessage's onAction
        // slot at 0x6000: 0x100 becomes 0x4000 and 0x80 becomes 0x2000. 0xdb0 fills the title,
        // subtitle and actionLabel slots (0x30, 0x180, 0xc00) because all three are literals here.
        // That leaves only icon and onAction for showMessage to check itself.
        showMessage(EmptyStateIcons.emptyRooms(), "当前没有可用的游戏房间", "请稍后再试，或联系客服", "刷新", onRetry, composer_impl, ((dirty shl 6) and 0xe000) or 0xdb0, 0)
        composer_impl.q(false)
    } else if (state is SearchEmptyState) {
        composer_impl.X(530370266)
        // 3504 is 0xdb0, the same literal-slot bits. changedDefault 16 marks onAction as not
        // supplied, so showMessage substitutes its remembered default. Because actionLabel is
        // null, no button is drawn.
        showMessage(InfoIconHolder.icon(), "没有找到匹配的游戏", "换个关键词试试", null, null, composer_impl, 3504, 16)
        composer_impl.q(false)
    } else if (state is RoomList) {
        composer_impl.X(530376596)
        // dirty and 0x70 keeps only onRoomClick's bits, which sit at the same position as
        // onRoomClick in showRoomGrid. The rooms slot stays zero, so showRoomGrid checks the list
        // itself.
        showRoomGrid(state.rooms, onRoomClick, composer_impl, dirty and 0x70)
        composer_impl.q(false)
    } else if (state is SearchResultsState) {
        composer_impl.X(530379060)
        // This is the same grid call as the RoomList branch, only under a different group key.
        showRoomGrid(state.rooms, onRoomClick, composer_impl, dirty and 0x70)
        composer_impl.q(false)
    } else if (state is ErrorState) {
        composer_impl.X(530381435)
        // 0xc30 is 0xc00 | 0x30 and leaves the subtitle slot 0x180 clear, unlike the empty-rooms
        // call. state.message varies from error to error, so showMessage must check it.
        showMessage(InfoIconHolder.icon(), "加载失败", state.message, "重试", onRetry, composer_impl, ((dirty shl 6) and 0xe000) or 0xc30, 0)
        composer_impl.q(false)
    } else {
        // This branch is reached only by a RoomsState outside the six handled subtypes. Its group
        // is still closed with q(false) before the exception is thrown.
        composer_impl.X(530359803)
        composer_impl.q(false)
        throw NoWhenBranchMatchedException()
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = ContentLambda(state, onRoomClick, onRetry, changed, 7)
    }
}

/**
 * Builds a row on colors.barBackground, using the values 48 and 16, with one text tab per
 * LobbyCategory value in declaration order. Only category.ordinal is checked here. The body is
 * bypassed when (ordinal flag or changed) and 0x13 equals 18, which is 2 | 16, and D() is true.
 * The 16 bit can therefore come only from changed.
 */
fun showCategoryTabs(category: LobbyCategory, onCategorySelected: ValueLambda, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(855724560)
    if ((((if (composer_impl.e(category.ordinal)) 4 else 2) or changed) and 0x13) != 18 || !composer_impl.D()) {
        val colors = AppTheme.colors(composer_impl)
        val modifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.b_2.u(
            androidx.compose.foundation.f.f(x1_2.d(x1_2.a, 48f), colors.barBackground, i0_2.a), 16f, 0.0f, 2
        )
        val verticalAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.k
        val rowMeasurePolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer_impl, 48)
        val compositeKeyHash = composer_impl.P
        val localMap: o1_2 = composer_impl.n()
        val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, modifier)
        val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer_impl, rowMeasurePolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.c_2.W(composer_impl, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKeyHash: PairLambda = androidx.compose.ui.node.g_2.g
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), compositeKeyHash)) {
            a2_2.A(compositeKeyHash, composer_impl, compositeKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.W(composer_impl, materialized, androidx.compose.ui.node.g_2.d)
        composer_impl.X(1738031477)
        val categories = LobbyCategory.values()
        var position = 0
        for (next in categories) {
            val modifierCompanion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.a
            // Spacer between tabs, not before the first one
            if (position > 0) {
                // Both branches open a group under different keys. The q(false) after the if
                // closes whichever one was opened.
                composer_impl.X(26923087)
                androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.q(modifierCompanion, 20f))
            } else {
                composer_impl.X(827123867)
            }
            composer_impl.q(false)
            // Enum constants are compared directly, and category is one of values(), so exactly
            // one tab is selected. The selected tab gets colors.accent and weight t_2.e; the
            // others get colors.textPrimary and t_2.c.
            val selected = next == category
            val label = next.label
            val color = if (selected) colors.accent else colors.textPrimary
            val fontSize = UiKit.sp(14)
            val fontWeight: androidx.compose.ui.text.font.FontWeight = if (selected) {
                androidx.compose.ui.text.font.t_2.e
            } else {
                androidx.compose.ui.text.font.t_2.c
            }
            // The click handler is cached per tab. A LobbyActionLambda wrapping onCategorySelected
            // and this constant is built and stored with h0 only when the ordinal check returns
            // true or the value read from N() equals i_2.a. Otherwise the stored instance is
            // reused.
            val changedOrdinal = composer_impl.e(next.ordinal)
            var onClick: Any? = composer_impl.N()
            if (changedOrdinal || onClick == androidx.compose.runtime.i_2.a) {
                onClick = LobbyActionLambda(onCategorySelected, next, 0)
                composer_impl.h0(onClick)
            }
            // The cached handler reaches the text through f.k, called with 7 and false. The cast
            // requires the stored object to be an ActionLambda.
            o7_2.b(label, androidx.compose.foundation.f.k(7, modifierCompanion, null, onClick as ActionLambda, false), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_impl, 3072, 0, 131024)
            position++
        }
        // The first q(false) closes the loop group opened with key 1738031477, and the q(true)
        // closes the row container.
        composer_impl.q(false)
        composer_impl.q(true)
    } else {
        composer_impl.R()
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = RoomComposeLambda(category, onCategorySelected, changed, 0)
    }
}

/**
 * Builds the lobby title bar. A box 44 high on colors.barBackground holds the title text with
 * horizontal padding 16. A nested row at another alignment holds the search and filter icons with
 * a 16 spacer between them. Both icons are sized 22 and clickable, forwarding taps to
 * onSearchClick and onFilterClick. The skip test takes 4 or 2 for the first callback and 32 or 16
 * for the second, masked by 0x13 against 18.
 */
fun showSearchBar(onSearchClick: ActionLambda, onFilterClick: ActionLambda, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(550112764)
    if (((changed or (if (composer_impl.i(onSearchClick)) 4 else 2) or (if (composer_impl.i(onFilterClick)) 32 else 16)) and 0x13) == 18 && composer_impl.D()) {
        composer_impl.R()
    } else {
        val colors = AppTheme.colors(composer_impl)
        val modifier: androidx.compose.ui.q_2 = androidx.compose.foundation.f.f(x1_2.d(x1_2.a, 44f), colors.barBackground, i0_2.a)
        val boxMeasurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
        val compositeKeyHash = composer_impl.P
        val localMap: o1_2 = composer_impl.n()
        val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, modifier)
        val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        val setMeasurePolicy: PairLambda = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer_impl, boxMeasurePolicy, setMeasurePolicy)
        val setLocalMap: PairLambda = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer_impl, localMap, setLocalMap)
        val setCompositeKeyHash: PairLambda = androidx.compose.ui.node.g_2.g
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), compositeKeyHash)) {
            a2_2.A(compositeKeyHash, composer_impl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier: PairLambda = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer_impl, materialized, setModifier)
        val color = colors.headerContent
        val fontSize = UiKit.sp(18)
        val fontWeight: androidx.compose.ui.text.font.FontWeight = androidx.compose.ui.text.font.t_2.e
        val alignCenterStart: androidx.compose.ui.j_2 = androidx.compose.ui.b_2.d
        val boxScope: androidx.compose.foundation.layout.q_2 = androidx.compose.foundation.layout.q_2.a
        val modifierCompanion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.a
        val titleModifier: androidx.compose.ui.q_2 = boxScope.a(modifierCompanion, alignCenterStart)
        val horizontalPadding = 16f
        o7_2.b("游戏大厅",
            androidx.compose.foundation.layout.b_2.w(titleModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), color, fontSize,
            null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_impl, 199686, 0, 131024)
        val actionsModifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.b_2.w(boxScope.a(modifierCompanion, androidx.compose.ui.b_2.f),
            0.0f, 0.0f, horizontalPadding, 0.0f, 11)
        val verticalAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.k
        val rowMeasurePolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer_impl, 48)
        // The nested row repeats the node sequence with its own key hash, local map and
        // materialized modifier. It reuses the constructor and setter lambdas read for the outer
        // box.
        val rowKeyHash = composer_impl.P
        val rowLocalMap: o1_2 = composer_impl.n()
        val rowMaterialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, actionsModifier)
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer_impl, rowMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.W(composer_impl, rowLocalMap, setLocalMap)
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), rowKeyHash)) {
            a2_2.A(rowKeyHash, composer_impl, rowKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.W(composer_impl, rowMaterialized, setModifier)
        val searchIcon: androidx.compose.ui.graphics.vector.f = SearchIconHolder.icon()
        val searchTint = colors.headerContent
        val iconSize = 22f
        c3_2.b(searchIcon, "搜索", androidx.compose.foundation.f.k(7, x1_2.m(modifierCompanion, iconSize), null, onSearchClick, false), searchTint, composer_impl, 48,
            0)
        androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.q(modifierCompanion, horizontalPadding))
        val filterIcon: androidx.compose.ui.graphics.vector.f = UiKit.filterIcon()
        val filterTint = colors.headerContent
        c3_2.b(filterIcon, "筛选", androidx.compose.foundation.f.k(7, x1_2.m(modifierCompanion, iconSize), null, onFilterClick, false), filterTint, composer_impl, 48, 0)
        // The first q(true) closes the icon row and the second closes the outer box, so the two
        // nodes close in reverse order of opening.
        composer_impl.q(true)
        composer_impl.q(true)
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = RoomComposeLambda(onSearchClick, onFilterClick, changed, 2)
    }
}

/**
 * Stacks a circled icon, a title, a subtitle and, when actionLabel is non-null, an action button
 * in a column with 16 horizontal padding. The slots in changed are icon 0x6, title 0x30, subtitle
 * 0x180, actionLabel 0xc00 and onAction 0x6000. A slot that is already non-zero in changed is
 * taken as given; a zero slot is filled by checking that argument.
 */
fun showMessage(
    icon: androidx.compose.ui.graphics.vector.f,
    title: String?,
    subtitle: String?,
    actionLabel: String?,
    onAction: ActionLambda?,
    composer: androidx.compose.runtime.j_2,
    changed: Int,
    changedDefault: Int
) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(440702138)
    var changedInstance: Int
    if ((changed and 6) == 0) {
        changedInstance = (if (composer_impl.g(icon)) 4 else 2) or changed
    } else {
        changedInstance = changed
    }
    if ((changed and 0x30) == 0) {
        changedInstance = changedInstance or (if (composer_impl.g(title)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        changedInstance = changedInstance or (if (composer_impl.g(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        changedInstance = changedInstance or (if (composer_impl.g(actionLabel)) 2048 else 1024)
    }
    // Bit 0x10 of changedDefault: onAction was not supplied
    val actionDefault = changedDefault and 0x10
    var action: ActionLambda? = onAction
    // A defaulted onAction gets its slot forced to 0x6000. That value contains the 0x2000 bit the
    // skip test looks for, so a missing callback does not prevent skipping. A supplied callback
    // gets 16384 or 8192 from the check instead.
    if (actionDefault != 0) {
        changedInstance = changedInstance or 0x6000
    } else if ((changed and 0x6000) == 0) {
        changedInstance = changedInstance or (if (composer_impl.i(onAction)) 16384 else 8192)
    }
    // 9362 is 0x2492, which is 2 | 0x10 | 0x80 | 0x400 | 0x2000, one bit per parameter slot. The
    // mask 0x2493 additionally requires bit 0 to be clear.
    if ((changedInstance and 0x2493) == 9362 && composer_impl.D()) {
        composer_impl.R()
    } else {
        // The default action is a ServiceFactory(22), stored once with h0 and read back from N()
        // on later passes. On the skip path, action keeps the value of onAction, because the
        // substitution happens only inside this branch.
        if (actionDefault != 0) {
            var rememberedValue: Any? = composer_impl.N()
            if (rememberedValue == androidx.compose.runtime.i_2.a) {
                rememberedValue = ServiceFactory(22)
                composer_impl.h0(rememberedValue)
            }
            action = rememberedValue as ActionLambda
        }
        val colors = AppTheme.colors(composer_impl)
        val fillElement: FillElement = x1_2.c
        val horizontalPadding = 16f
        val modifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.b_2.u(fillElement, horizontalPadding, 0.0f, 2)
        val alignHorizontal: androidx.compose.ui.h_2 = androidx.compose.ui.b_2.n
        val columnMeasurePolicy: androidx.compose.foundation.layout.t_2 = androidx.compose.foundation.layout.s.a(androidx.compose.foundation.layout.j_2.e,
            alignHorizontal, composer_impl, 54)
        val compositeKeyHash = composer_impl.P
        val localMap: o1_2 = composer_impl.n()
        val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, modifier)
        val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        val setMeasurePolicy: PairLambda = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer_impl, columnMeasurePolicy, setMeasurePolicy)
        val setLocalMap: PairLambda = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer_impl, localMap, setLocalMap)
        val setCompositeKeyHash: PairLambda = androidx.compose.ui.node.g_2.g
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), compositeKeyHash)) {
            a2_2.A(compositeKeyHash, composer_impl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier: PairLambda = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer_impl, materialized, setModifier)
        // changedInstance and 0xe passes the icon's slot through unchanged. The circle is drawn
        // with colors.iconBackground and colors.textSecondary at size 120.
        BetPanelComponents.circleIcon(icon, colors.iconBackground, null, colors.textSecondary, 120f, composer_impl, (changedInstance and 0xe) or 0x6000, 4)
        val modifierCompanion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.a
        androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.d(modifierCompanion, horizontalPadding))
        // shr 3 moves title's slot into the text call's first slot: 0x20 becomes 0x4 and 0x10
        // becomes 0x2.
        o7_2.b(title, null, colors.textPrimary, UiKit.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_impl,
            ((changedInstance shr 3) and 0xe) or 0xc00, 0, 131058)
        androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.d(modifierCompanion, 8f))
        // shr 6 does the same for subtitle: 0x100 becomes 0x4 and 0x80 becomes 0x2.
        o7_2.b(subtitle, null, colors.textSecondary, UiKit.sp(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer_impl,
            ((changedInstance shr 6) and 0xe) or 0xc00, 0, 131058)
        // A null actionLabel drops the 20 spacer and the button box, whose buttonSize of 180 is
        // passed twice. Both branches still open a group under their own key and end at the shared
        // q(false).
        if (actionLabel != null) {
            composer_impl.X(709140956)
            androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.d(modifierCompanion, 20f))
            val buttonSize = 180f
            val buttonModifier: androidx.compose.ui.q_2 = x1_2.r(modifierCompanion, buttonSize, buttonSize)
            val boxMeasurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composer_impl.P
            val boxLocalMap: o1_2 = composer_impl.n()
            val boxMaterialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, buttonModifier)
            composer_impl.b0()
            if (composer_impl.O) {
                composer_impl.m(constructor)
            } else {
                composer_impl.k0()
            }
            androidx.compose.runtime.c_2.W(composer_impl, boxMeasurePolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer_impl, boxLocalMap, setLocalMap)
            if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), boxKeyHash)) {
                a2_2.A(boxKeyHash, composer_impl, boxKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer_impl, boxMaterialized, setModifier)
            // (changedInstance shr 9) and 0x7e carries two slots at once: actionLabel's 0x800
            // becomes 0x4 and onAction's 0x4000 becomes 0x20. action is onAction unless bit 0x10
            // of changedDefault replaced it with the remembered default.
            BetPanelComponents.actionButton((changedInstance shr 9) and 0x7e, composer_impl, null, actionLabel, action, false)
            composer_impl.q(true)
        } else {
            composer_impl.X(698523518)
        }
        composer_impl.q(false)
        composer_impl.q(true)
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        // The stored lambda receives action, which may already be the default, together with the
        // original changed and changedDefault. On the next call the 0x10 bit therefore triggers
        // the same substitution again.
        u1_2_u.d = LobbyComposeLambda(icon, title, subtitle, actionLabel, action, changed, changedDefault)
    }
}

/**
 * Puts rooms into a lazy grid built from a_2(2), with content padding of 12 on each of its four
 * values and 12 spacing in both directions, filling the available space. rooms occupies slot 0x6
 * and onRoomClick slot 0x30. Each is checked only when the caller left its slot zero;
 * showStateContent always leaves rooms zero.
 */
fun showRoomGrid(rooms: ArrayList<*>, onRoomClick: ValueLambda, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(984138776)
    var changedInstance: Int
    if ((changed and 6) == 0) {
        changedInstance = (if (composer_impl.i(rooms)) 4 else 2) or changed
    } else {
        changedInstance = changed
    }
    if ((changed and 0x30) == 0) {
        changedInstance = changedInstance or (if (composer_impl.i(onRoomClick)) 32 else 16)
    }
    if ((changedInstance and 0x13) == 18 && composer_impl.D()) {
        composer_impl.R()
    } else {
        val columns = androidx.compose.foundation.lazy.grid.a_2(2)
        val spacing = 12f
        val contentPadding12 = n1_2(spacing, spacing, spacing, spacing)
        val horizontalSpacing: androidx.compose.foundation.layout.h_2 = androidx.compose.foundation.layout.j_2.g(spacing)
        val verticalSpacing: androidx.compose.foundation.layout.h_2 = androidx.compose.foundation.layout.j_2.g(spacing)
        val fillElement: FillElement = x1_2.c
        // RoomsGridContent(rooms, onRoomClick) is rebuilt when the onRoomClick slot equals exactly
        // 32, when the rooms check returns true, or when the value read from N() equals i_2.a.
        // With the slot at 16 and an unchanged list, the stored content is reused.
        val invalid = ((changedInstance and 0x70) == 32) or composer_impl.i(rooms)
        var content: Any? = composer_impl.N()
        if (invalid || content == androidx.compose.runtime.i_2.a) {
            content = RoomsGridContent(rooms, onRoomClick)
            composer_impl.h0(content)
        }
        androidx.compose.foundation.lazy.grid.f.b(columns, fillElement, null, contentPadding12, false, verticalSpacing, horizontalSpacing, null, false, content as ValueLambda, composer_impl,
            1772592, 404)
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = RoomGridLambda(rooms, onRoomClick, changed, 1)
    }
}

/**
 * The lobby's top-level function. viewModel.rooms, query and loading each become a holder through
 * lifecycle-compose's a_2.c. selectedCategory is created once with a structural equality policy,
 * starting at LobbyCategory.All, and is read back from N() on every later pass, so it keeps its
 * value.
 */
fun showLobbyScreen(viewModel: LobbyViewModel, onRoomClick: ValueLambda, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(636437218)
    if ((((if (composer_impl.i(viewModel)) 4 else 2) or changed or (if (composer_impl.i(onRoomClick)) 32 else 16)) and 0x13) == 18 && composer_impl.D()) {
        composer_impl.R()
    } else {
        composer_impl.T()
        if ((changed and 1) != 0 && !composer_impl.B()) {
            composer_impl.R()
        }
        composer_impl.r()
        val rooms: d1_2 = androidx.lifecycle.compose.a_2.c(viewModel.rooms, composer_impl) as d1_2
        val query: d1_2 = androidx.lifecycle.compose.a_2.c(viewModel.query, composer_impl) as d1_2
        val loading: d1_2 = androidx.lifecycle.compose.a_2.c(viewModel.loading, composer_impl) as d1_2
        var rememberedValue: Any? = composer_impl.N()
        val empty: t0_2 = androidx.compose.runtime.i_2.a
        if (rememberedValue == empty) {
            rememberedValue = androidx.compose.runtime.c_2.N(LobbyCategory.All, androidx.compose.runtime.structuralEqualityPolicy<Any?>())
            composer_impl.h0(rememberedValue)
        }
        val selectedCategory = rememberedValue as d1_2
        // loading.value must be a Boolean or this cast throws. It is passed as the first argument
        // next to onBack, so that call sees true only while the view model reports loading.
        val backEnabled = loading.value as Boolean
        // onBack captures viewModel and the loading holder. It is rebuilt when either check
        // returns true or the slot equals empty, so a replaced view model never keeps a callback
        // built for the previous one.
        val invalid = composer_impl.g(loading) or composer_impl.i(viewModel)
        var onBack: Any? = composer_impl.N()
        if (invalid || onBack == empty) {
            onBack = LobbyActionLambda(viewModel, loading, 1)
            composer_impl.h0(onBack)
        }
        androidx.activity.compose.d_2.a(backEnabled, onBack as ActionLambda, composer_impl, 0, 0)
        // All page content is delegated to LobbyScreenLambda, which receives viewModel,
        // onRoomClick and every holder read above. The holders are passed as they are, not as
        // their current values.
        ComposeComponents.pageContainer(null, false, false, false, 0L,
            androidx.compose.runtime.internal.g_2.b(1021838968, LobbyScreenLambda(viewModel, onRoomClick, loading, query, selectedCategory, rooms), composer_impl), composer_impl,
            196608, 31)
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = RoomComposeLambda(viewModel, onRoomClick, changed, 3)
    }
}

/**
 * Builds a search row 44 high on colors.barBackground with spacing 12. It holds a collapse icon
 * that calls onClose, a weighted search field and a filter icon. The skip test takes 4 or 2 for
 * query, 32 or 16 for onQueryChange and 256 or 128 for onClose, and compares dirty and 0x93
 * against 146.
 */
fun showSearchHeader(query: String, onQueryChange: ValueLambda, onClose: ActionLambda, composer: androidx.compose.runtime.j_2, changed: Int) {
    val composer_impl = composer as androidx.compose.runtime.o_2
    composer_impl.Z(-1490622690)
    val dirty = changed or (if (composer_impl.g(query)) 4 else 2) or
            (if (composer_impl.i(onQueryChange)) 32 else 16) or
            (if (composer_impl.i(onClose)) 256 else 128)
    if ((dirty and 0x93) == 146 && composer_impl.D()) {
        composer_impl.R()
    } else {
        val colors = AppTheme.colors(composer_impl)
        val background: androidx.compose.ui.q_2 = androidx.compose.foundation.f.f(x1_2.d(x1_2.a, 44f), colors.barBackground, i0_2.a)
        val spacing = 12f
        val modifier: androidx.compose.ui.q_2 = androidx.compose.foundation.layout.b_2.t(background, spacing, 4)
        val verticalAlignment: androidx.compose.ui.i_2 = androidx.compose.ui.b_2.k
        val rowMeasurePolicy: t1_2 = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composer_impl, 48)
        val compositeKeyHash = composer_impl.P
        val localMap: o1_2 = composer_impl.n()
        val materialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, modifier)
        val constructor: ActionLambda = androidx.compose.ui.node.g_2.b
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        val setMeasurePolicy: PairLambda = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer_impl, rowMeasurePolicy, setMeasurePolicy)
        val setLocalMap: PairLambda = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer_impl, localMap, setLocalMap)
        val setCompositeKeyHash: PairLambda = androidx.compose.ui.node.g_2.g
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), compositeKeyHash)) {
            a2_2.A(compositeKeyHash, composer_impl, compositeKeyHash, setCompositeKeyHash)
        }
        val setModifier: PairLambda = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer_impl, materialized, setModifier)
        val collapseIcon: androidx.compose.ui.graphics.vector.f = CollapseIconHolder.icon()
        val color3 = colors.headerContent
        val iconSize = 22f
        val modifierCompanion: androidx.compose.ui.n_2 = androidx.compose.ui.n_2.a
        c3_2.b(collapseIcon, "收起搜索", androidx.compose.foundation.f.k(7, x1_2.m(modifierCompanion, iconSize), null, onClose, false),
            color3, composer_impl, 48, 0)
        androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.q(modifierCompanion, spacing))
        // The positive-weight check and the Float.MAX_VALUE clamp run on the literal 1.0f, so both
        // always pass. The box gets a LayoutWeightElement of 1.0 with fill set to true, taking the
        // width left after the icons and spacers.
        val weight = 1.0f
        if (!(1.0f > 0.0)) {
            val message = Strings.concat("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        val layoutWeightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
        val boxMeasurePolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
        val boxKeyHash = composer_impl.P
        val boxLocalMap: o1_2 = composer_impl.n()
        val boxMaterialized: androidx.compose.ui.q_2 = androidx.compose.ui.a_2.c(composer_impl, layoutWeightElement)
        composer_impl.b0()
        if (composer_impl.O) {
            composer_impl.m(constructor)
        } else {
            composer_impl.k0()
        }
        androidx.compose.runtime.c_2.W(composer_impl, boxMeasurePolicy, setMeasurePolicy)
        androidx.compose.runtime.c_2.W(composer_impl, boxLocalMap, setLocalMap)
        if (composer_impl.O || !kotlin.jvm.internal.g_2.a(composer_impl.N(), boxKeyHash)) {
            a2_2.A(boxKeyHash, composer_impl, boxKeyHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.c_2.W(composer_impl, boxMaterialized, setModifier)
        // For searchField, dirty and 0xe forwards query's slot and dirty and 0x70 forwards
        // onQueryChange's slot unchanged, with 0xc00 set in addition. The placeholder text is
        // passed as a literal.
        ComposeComponents.searchField((dirty and 0xe) or 0xc00 or (dirty and 0x70), 4, composer_impl, null, query, "搜索房间 / 主播", onQueryChange)
        composer_impl.q(true)
        androidx.compose.foundation.layout.b_2.d(composer_impl, x1_2.q(modifierCompanion, spacing))
        val filterIcon: androidx.compose.ui.graphics.vector.f = UiKit.filterIcon()
        val tint = colors.headerContent
        // This filter icon gets only a size modifier and no click handler, unlike the one in
        // showSearchBar.
        c3_2.b(filterIcon, "筛选", x1_2.m(modifierCompanion, iconSize), tint, composer_impl, 432, 0)
        // This q(true) closes the outer row. The weighted box was already closed by the q(true)
        // right after searchField.
        composer_impl.q(true)
    }
    val u1_2_u: u1_2? = composer_impl.u()
    if (u1_2_u != null) {
        u1_2_u.d = ContentLambda(query, onQueryChange, onClose, changed, 8)
    }
}
