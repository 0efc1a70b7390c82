package composeutil

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.group.ui.InsetDivider
import app.group.ui.MemberRowItem
import com.cyrovio.imsdk.entity.WKChannelMember

/**
 * A member picker's list: one row per member of [results], checked while in [selected]. In
 * [mode] 2 (a single pick) rows have no check box and a tap sets [target] (the member to confirm);
 * otherwise a tap adds the member to the picks or takes it out.
 */
class FilteredListContent(
    val results: SnapshotStateList<Any>,
    val mode: Int,
    val selected: SnapshotStateList<Any>,
    val target: MutableState<Any?>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(results) { item ->
            val member = item as WKChannelMember
            MemberRowItem(
                member = member,
                checked = selected.contains(member),
                hideCheck = mode == 2,
                onClick = {
                    if (mode == 2) {
                        target.value = member
                    } else if (selected.contains(member)) {
                        selected.remove(member)
                    } else {
                        selected.add(member)
                    }
                },
            )
            InsetDivider()
        }
    }
}
