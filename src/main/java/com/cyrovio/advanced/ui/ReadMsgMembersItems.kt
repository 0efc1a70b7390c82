package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.cyrovio.advanced.entity.MsgReadDetailEntity
import com.cyrovio.base.ui.components.l8.renderIn

/*
 * The parts of the read-members list's items(list) call under the names ReadMsgMembersListLambda
 * builds them by: the default content type (none), the content type by index, and the row.
 */

/** The default content type of items(list): null for every member. */
class `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$1` private constructor() :
    (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$1`()
    }
}

/** The content type of the member at an index. */
typealias `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$3` =
    ReadMemberTypeAt

/**
 * One row of the list: the member at the index, opening the user's page from [activity] with the
 * group [groupNo] when tapped.
 */
class `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$4`(
    private val items: List<MsgReadDetailEntity>,
    private val activity: ComponentActivity?,
    private val groupNo: String,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Nothing to redraw when neither the scope nor the index changed and the composer may skip.
        if ((changed and 0x93) == 0x92 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        renderIn(composer) { with(scope) { ReadMemberRow(items, index, activity, groupNo) } }
    }
}

/** The read-members list's scroll position, as its paging reads it (ActionLambda kind 0). */
object `ReadMsgMembersScreenKt$ReadMsgMembersScreen$2$1` {
    @JvmStatic
    fun firstVisibleIndex(state: androidx.compose.foundation.lazy.LazyListState): Int = state.firstVisibleItemIndex
}
