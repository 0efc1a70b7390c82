/*
 * Builds a column with a search field bound to queryState above a lazy list whose content comes
 * from a MemberListBuilder over resultList. On each call the body either runs, or, when the low
 * two bits of changedArg equal 2 and D() returns true, R() is called instead. Both lambdas passed
 * down are cached in the composer. The query setter is created only when the composer hands back
 * i_2.a for its slot. The list builder is rebuilt whenever any of showSearch, context, channelId
 * or flags is reported as changed.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.*
import android.content.Context
import androidx.camera.core.impl.a2_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.x1_2
import androidx.compose.runtime.d1_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o1_2
import androidx.compose.runtime.o_2
import com.cyrovio.base.ui.components.l8.ComposeComponents
import theme.Dimens

class GroupMembersSection(
    @JvmField val lazyListState: androidx.compose.foundation.lazy.r_2,
    @JvmField val showSearch: Boolean,
    @JvmField val context: Context,
    @JvmField val channelId: String,
    @JvmField val flags: Byte,
    @JvmField val queryState: d1_2,
    @JvmField val resultList: androidx.compose.runtime.snapshots.o_2,
) : (Any?, Any?) -> Any {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j_2
        // changedArg 6 gives 6 and 3 = 2, so D() decides. changedArg 1 gives 1, which is not 2, so
        // the body runs without asking D().
        if ((changedArg as Int and 0x3) != 2 || !(composer as o_2).D()) {
            val modifier: FillElement = x1_2.c
            val columnPolicy = androidx.compose.foundation.layout.s.a(
                androidx.compose.foundation.layout.j_2.c,
                androidx.compose.ui.b_2.m,
                composer,
                0
            )
            val composerImpl = composer as o_2
            val compositeKeyHash = composerImpl.P
            val localMap: o1_2 = composerImpl.n()
            val materialized = androidx.compose.ui.a_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.g_2.b
            composerImpl.b0()
            // Only one of m(factory) and k0() runs per call, chosen by O. The W calls that follow
            // run in either case.
            if (composerImpl.O) {
                composerImpl.m(factory)
            } else {
                composerImpl.k0()
            }
            androidx.compose.runtime.c_2.W(composer, columnPolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(composer, localMap, androidx.compose.ui.node.g_2.e)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.g
            // The hash setter runs when O is true or when N() returns something other than the
            // hash read from P above.
            if (composerImpl.O || composerImpl.N() != compositeKeyHash) {
                a2_2.A(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            androidx.compose.runtime.c_2.W(composer, materialized, androidx.compose.ui.node.g_2.d)
            val query = queryState.value as String
            var onQueryChange = composerImpl.N()
            val empty = i_2.a
            // Creating the setter only when N() returns i_2.a lets the same StringStateSetter
            // instance be reused instead of allocating a new one on each call.
            if (onQueryChange === empty) {
                onQueryChange = StringStateSetter(queryState, 0)
                composerImpl.h0(onQueryChange)
            }
            // Search field above the member list
            ComposeComponents.drawSearchField(
                48,
                8,
                composer,
                androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.ui.n_2.a,
                    Dimens.horizontalPadding,
                    Dimens.verticalPadding
                ),
                query,
                null,
                onQueryChange as Function1<*, *>
            )
            // Kotlin's `or` on Booleans evaluates both operands, so all four checks run on every
            // call, even after one of them reports true.
            val changed = composerImpl.h(showSearch) or composerImpl.i(context) or
                    composerImpl.g(channelId) or composerImpl.c(flags)
            var content = composerImpl.N()
            if (changed || content === empty) {
                val builder = MemberListBuilder(resultList, showSearch, context, channelId, flags)
                composerImpl.h0(builder)
                content = builder
            }
            androidx.compose.foundation.lazy.b_2.a(
                modifier, lazyListState, null, false, null, null, null, false,
                content as Function1<*, *>, composer, 6, 252
            )
            composerImpl.q(true)
        } else {
            (composer as o_2).R()
        }
        return Unit
    }
}
