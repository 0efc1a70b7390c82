/*
 * Adds one lazy-list item per member, keyed by each member's UID through ListKeyMapper kind 2.
 * Each row is rendered by a MemberRowSelectable composable. The key lambda, the content-type
 * lambda and the row all index into the same members list. index, selected and state are passed on
 * to the row unchanged.
 */
package app.group.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.a_2 as ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.imsdk.entity.WKChannelMember

class LazyMemberListBuilder(
    val members: SnapshotStateList<WKChannelMember>,
    val index: Int,
    val selected: SnapshotStateList<WKChannelMember>,
    val state: MutableState<WKChannelMember?>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(p1: LazyListScope) {
        val mapKey = ListKeyMapper(2)
        val mapType = torrifen.groupui.NullLambdaC
        // The count is read once here, so the items call uses the list size at the moment this
        // builder runs.
        val count = members.size
        val argKeyLambda = torrifen.groupui.IndexedItemInvokerE(mapKey, members as androidx.compose.runtime.snapshots.o_2)
        val argTypeLambda = torrifen.groupui.IndexedItemInvokerF(mapType, members as androidx.compose.runtime.snapshots.o_2)
        val memberRowSelectable = torrifen.groupui.MemberRowSelectable(members as androidx.compose.runtime.snapshots.o_2, index, selected as androidx.compose.runtime.snapshots.o_2, state as androidx.compose.runtime.d1_2)
        val composableLambda = ComposableLambdaImpl(-632812321, memberRowSelectable, true)
        p1.o(count, argKeyLambda, argTypeLambda, composableLambda)
    }
}
