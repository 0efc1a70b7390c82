package com.cyrovio.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.group.ui.RemoveMemberItem
import com.cyrovio.imsdk.entity.WKChannelMember

/**
 * The row content of a member picker's picks; [kind] 1: one avatar per member picked (a copy of
 * [selected] taken now), a tap takes the member out of the picks. [mode] and [target] are the
 * picker's mode and the member a single pick asks about.
 */
class SelectableItemsContent(
    val selected: SnapshotStateList<Any>,
    val mode: Int,
    val target: MutableState<Any?>,
    val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(selected.toList()) { member ->
            RemoveMemberItem(member as WKChannelMember) { selected.remove(member) }
        }
    }
}
