/*
 * Lays out the contact picker body from top to bottom. It starts with an optional lazy list of
 * contacts already chosen and a search box bound to queryState. A container then holds the main
 * lazy list, an optional index column of group keys and an optional overlay while showLoading is
 * true. selectedIds is the shared state: it resolves the chosen contacts and appears in the change
 * checks of both list builders, so editing it rebuilds both. Every builder or callback is kept in
 * the composer and recreated only when an input in its change check differs or its slot still
 * holds the empty sentinel.
 */
package com.cyrovio.uikit.contacts

import androidx.compose.runtime.*
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.t0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.z
import androidx.compose.ui.layout.k0_2
import com.cyrovio.base.ui.components.l8.ComposeComponents
import com.cyrovio.login.ui.LazyContentBuilder
import compose.RememberHelpers
import design.Dimens
import design.FontSizes
import kotlin.coroutines.EmptyCoroutineContext
import app.theme.ThemeColors

/** 选择联系人页面主体: 已选列表、搜索框、联系人列表、字母索引和加载遮罩 */
class ContactListContent(
    val directSelect: Boolean,
    val selectedIds: androidx.compose.runtime.snapshots.SnapshotStateList<String>,
    val contacts: List<ContactItem>,
    val colors: ThemeColors,
    val queryState: d1_2<String>,
    val listState: androidx.compose.foundation.lazy.r_2,
    val listContacts: List<ContactItem>,
    val onSelected: Function1<String, Any>,
    val isBlacklisted: Function1<String, Any>,
    val maxCount: Int,
    val groupedContacts: LinkedHashMap<String, *>,
    val showLoading: Boolean,
) : Function2<androidx.compose.runtime.j_2?, Int, Unit> {
    /**
     * Each optional section calls composer.X in both arms of its if and composer.q(false)
     * afterwards, so the sequence of composer calls stays balanced whether the section is shown or
     * hidden.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: androidx.compose.runtime.j_2?, changed: Int) {
        if ((changed and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            composer.R()
            return
        }
        composer as androidx.compose.runtime.o_2
        // Identity sentinel: in every cache check below, a slot equal to this object counts as
        // never filled, so the builder or callback is created on first composition even when no
        // input reports a change.
        val empty: t0_2 = androidx.compose.runtime.i_2.a

        // 0. 顶部已选列表 (多选模式下显示)
        if (!directSelect && !selectedIds.isEmpty()) {
            composer.X(61614522)
            val selectionChanged = composer.g(selectedIds.toList()) or composer.g(contacts)
            var selectedItems = composer.N()
            if (selectionChanged || selectedItems === empty) {
                // Resolves ids to contacts in selectedIds order, taking the first contact whose
                // channel.channelID matches and dropping ids with no match; for example ids ["a",
                // "x"] with contacts a and b yield [contact a], so this list can be shorter than
                // selectedIds.
                selectedItems = selectedIds.mapNotNull { id -> contacts.find { it.channel.channelID == id } }
                composer.h0(selectedItems)
            }
            val selectedItemList = selectedItems as List<ContactItem>
            val rowModifier =
                androidx.compose.foundation.layout.b_2.t(x1_2.a, Dimens.horizontalPadding, Dimens.verticalPadding)
            val arrangement = androidx.compose.foundation.layout.j_2.g(Dimens.verticalPadding)
            // The row builder is rebuilt when the resolved list, colors or selectedIds change, and
            // the resolved list itself is recomputed only when selectedIds or contacts change.
            val rowChanged = composer.i(selectedItemList) or composer.i(colors) or composer.g(selectedIds)
            var rowContent = composer.N()
            if (rowChanged || rowContent === empty) {
                rowContent = LazyContentBuilder(selectedItemList, colors, selectedIds, 2)
                composer.h0(rowContent)
            }
            androidx.compose.foundation.lazy.b_2.c(
                rowModifier, null, null, false, arrangement, null, null, false,
                rowContent as Function1<Any?, Unit>, composer, 0, 238,
            )
        } else {
            composer.X(46437697)
        }
        composer.q(false)

        // 1. 搜索框
        val query = queryState.value
        val searchModifier = androidx.compose.foundation.layout.b_2.t(
            androidx.compose.ui.n_2.a,
            Dimens.horizontalPadding,
            Dimens.verticalPadding,
        )
        var onQueryChange = composer.N()
        // Unlike the other callbacks this one has no change check, so it is built once and keeps
        // the first queryState it saw even if a different state object is passed later.
        if (onQueryChange === empty) {
            onQueryChange = QueryChangeAction(queryState, 0)
            composer.h0(onQueryChange)
        }
        ComposeComponents.SearchBox(
            3120, 0, composer, searchModifier, query, "搜索",
            onQueryChange as Function1<Any?, Unit>,
        )

        // 2. 列表内容
        val fillMax: FillElement = x1_2.c
        val boxPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.a, false)
        val boxHash = composer.P
        val boxLocals: o1_2 = composer.n()
        val boxModifier = androidx.compose.ui.a_2.c(composer, fillMax)
        val createNode = androidx.compose.ui.node.g_2.b
        composer.b0()
        if (composer.O) {
            composer.m(createNode)
        } else {
            composer.k0()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
        val setCompositeHash = androidx.compose.ui.node.g_2.g
        // The composite hash is written when composer.O is true or the stored value differs from
        // boxHash, so an unchanged hash is not rewritten on later passes; the index column repeats
        // this with columnHash.
        if (composer.O || composer.N() != boxHash) {
            a2_2.A(boxHash, composer, boxHash, setCompositeHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.d
        androidx.compose.runtime.c_2.W(composer, boxModifier, setModifier)
        // The change check covers every argument handed to NewFriendsListContent, so a new list,
        // theme, selection, mode, callback or limit produces a fresh item builder; leaving one out
        // would keep rendering with stale values.
        val listChanged = composer.i(listContacts) or composer.i(colors) or composer.g(selectedIds) or
            composer.h(directSelect) or composer.g(onSelected) or composer.g(isBlacklisted) or
            composer.e(maxCount)
        var listContent = composer.N()
        if (listChanged || listContent === empty) {
            listContent = NewFriendsListContent(
                listContacts, colors, selectedIds, directSelect, onSelected, isBlacklisted, maxCount,
            )
            composer.h0(listContent)
        }
        // listState drives this list and is also handed to each ScrollToLetterAction below, which
        // ties the index letters to this list's position.
        androidx.compose.foundation.lazy.b_2.a(
            fillMax, listState, null, false, null, null, null, false,
            listContent as Function1<Any?, Unit>, composer, 6, 252,
        )

        // 3. 右侧字母索引, 点击滚动到对应分组
        if (!groupedContacts.isEmpty()) {
            composer.X(-1802058018)
            val rememberedScope = composer.N()
            val scope = (
                (
                    if (rememberedScope === empty) {
                        // The scope holder is created only while the slot is empty, so the same
                        // instance, and the value read from it, survives recomposition and is
                        // shared by every letter's click action.
                        RememberHelpers.rememberScopeCanceller(
                            androidx.compose.runtime.c_2.y(EmptyCoroutineContext, composer),
                            composer,
                        )
                    } else {
                        rememberedScope
                    }
                ) as y_2
            ).a
            val indexModifier = androidx.compose.foundation.layout.b_2.w(
                androidx.compose.foundation.layout.q_2.a.a(androidx.compose.ui.n_2.a, androidx.compose.ui.b_2.f),
                0f,
                0f,
                Dimens.indexPadding,
                0f,
                11,
            )
            val columnPolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.n,
                composer,
                48,
            )
            val columnHash = composer.P
            val columnLocals: o1_2 = composer.n()
            val columnModifier = androidx.compose.ui.a_2.c(composer, indexModifier)
            composer.b0()
            if (composer.O) {
                composer.m(createNode)
            } else {
                composer.k0()
            }
            androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
            androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
            if (composer.O || composer.N() != columnHash) {
                a2_2.A(columnHash, composer, columnHash, setCompositeHash)
            }
            androidx.compose.runtime.c_2.W(composer, columnModifier, setModifier)
            composer.X(-1128033579)
            // LinkedHashMap iterates in insertion order, so letters appear in the order their
            // groups were inserted, and each key yields one clickable text.
            for (letter in groupedContacts.keys) {
                val letterColor = colors.secondaryText
                val letterSize = FontSizes.indexLetter
                // Each letter keeps its own click action, recreated when the map, that letter, the
                // scope or listState change, so a new letter set gets fresh actions.
                val letterChanged = composer.i(groupedContacts) or composer.g(letter) or
                    composer.i(scope) or composer.g(listState)
                var onLetterClick = composer.N()
                if (letterChanged || onLetterClick === empty) {
                    onLetterClick = ScrollToLetterAction(groupedContacts, letter, scope, listState)
                    composer.h0(onLetterClick)
                }
                o7_2.b(
                    letter,
                    androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.f.k(7, androidx.compose.ui.n_2.a, null, onLetterClick as () -> Unit, false),
                        Dimens.indexPadding,
                        Dimens.indexVerticalPadding,
                    ),
                    letterColor, letterSize, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131056,
                )
            }
            composer.q(false)
            // Pairs with the composer.b0() call at the start of the index column; the letters
            // belong to that column only because they are emitted before this call.
            composer.q(true)
        } else {
            composer.X(-1820107737)
        }
        composer.q(false)

        // 4. 加载遮罩
        if (showLoading) {
            // Emitted last inside the container that holds the list and the index, with the same
            // fill modifier x1_2.c that the container uses; its content is drawn with
            // colors.primary.
            composer.X(-1801183756)
            val overlayModifier = androidx.compose.foundation.f.f(x1_2.c, z.b(0.05f, z.b), i0_2.a)
            val overlayPolicy: k0_2 = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val overlayHash = composer.P
            val overlayLocals: o1_2 = composer.n()
            val overlayNodeModifier = androidx.compose.ui.a_2.c(composer, overlayModifier)
            val overlayCreateNode = androidx.compose.ui.node.g_2.b
            composer.b0()
            if (composer.O) {
                composer.m(overlayCreateNode)
            } else {
                composer.k0()
            }
            androidx.compose.runtime.c_2.W(composer, overlayPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, overlayLocals, androidx.compose.ui.node.g_2.e)
            val overlaySetHash = androidx.compose.ui.node.g_2.g
            if (composer.O || composer.N() != overlayHash) {
                a2_2.A(overlayHash, composer, overlayHash, overlaySetHash)
            }
            androidx.compose.runtime.c_2.W(composer, overlayNodeModifier, androidx.compose.ui.node.g_2.d)
            z4_2.c(0f, 0, 0, 29, colors.primary, 0L, composer, null)
            composer.q(true)
        } else {
            composer.X(-1820107737)
        }
        composer.q(false)
        // Pairs with the composer.b0() call before the main list; the index column and the overlay
        // stay inside that container only because they come before this call.
        composer.q(true)
    }
}
