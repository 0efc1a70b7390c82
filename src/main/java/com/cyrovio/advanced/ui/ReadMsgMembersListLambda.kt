/*
 * Adds one lazy list item per MsgReadDetailEntity in the uid snapshot list, with content type and
 * item content built from that list. uid supplies the entries, and rowIndex (a nullable activity)
 * and key are handed to every item's content.
 */
package com.cyrovio.advanced.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.o
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cyrovio.advanced.entity.MsgReadDetailEntity

class ReadMsgMembersListLambda(
    @JvmField val uid: SnapshotStateList<MsgReadDetailEntity>,
    @JvmField val rowIndex: ComponentActivity?,
    @JvmField val key: String
) : (Any) -> Any {

    override fun invoke(p1: Any): Any {
        val scope = p1 as LazyListScope
        val contentTypeOf =
            `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$1`.INSTANCE
        val list = uid
        // The size is read once, so the item count is fixed for this call while the item content
        // still reads from the live list.
        val size = list.size
        val contentType =
            `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$3`(
                contentTypeOf,
                list
            )
        val itemContent =
            `ReadMsgMembersScreenKt$ReadMsgMembersScreen$lambda$18$lambda$17$lambda$16$$inlined$items$default$4`(
                list,
                rowIndex,
                key
            )
        val content = composableLambdaInstance(-632812321, true, itemContent)
        (scope as androidx.compose.foundation.lazy.i_2).o(size, null, contentType, content)
        return Unit
    }
}
