package com.cyrovio.uikit.group

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// The group screens' list and click lambdas under the names the compiled screen bodies use.

/** Member keys (kind 3: the member's uid) and avatar views (kind 4) of the group screens. */
typealias GroupScreenLambda = GroupMemberMapper

/** The group QR screen's "保存图片" action (kind 0 saves the shown code to the album). */
typealias GroupQrActionLambda = OpenQrOrChooseAction

/** The all-members rows take no content type. */
typealias AllMembersItemType = ItemsNoKey

/** The all-members rows' content types by index. */
typealias AllMembersContentType = ItemsContentTypeMapper

/** The all-members rows' keys by index: [key] of the row (the member's uid). */
@Suppress("FunctionName")
fun AllMembersKey(key: (Any?) -> Any?, items: List<Any?>): (Int) -> Any =
    ItemsKeyMapper({ row -> key(row) ?: row as Any }, items)

/**
 * The all-members row at an index, as the list's item content (scope, index, composer, changed):
 * ItemContentRenderer's row, in the composition of the given composer.
 */
class AllMembersItem(
    items: List<Any?>,
    searchMessage: Boolean,
    context: Context,
    channelID: String,
    channelType: Byte,
) : (Any?, Any?, Composer, Int) -> Any? {
    private val renderer = ItemContentRenderer(items, searchMessage, context, channelID, channelType)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, index: Any?, composer: Composer, changed: Int): Any? {
        val row: @Composable () -> Unit = { renderer.invoke(scope as LazyItemScope, index as Int) }
        (row as (Composer, Int) -> Unit)(composer, 1)
        return Unit
    }
}
