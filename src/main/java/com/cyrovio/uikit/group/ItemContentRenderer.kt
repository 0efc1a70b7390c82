/*
 * Draws one lazy-list row by casting the item at an index to GroupMemberItem and attaching a click
 * handler.
 */
package com.cyrovio.uikit.group

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

class ItemContentRenderer(
    private val items: List<Any?>,
    private val searchMessage: Boolean,
    private val context: Context,
    private val channelID: String,
    private val channelType: Byte,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as GroupMemberItem
        // Keyed on every input, so the MemberActionHandler is rebuilt only when one of them
        // changes, not on every recomposition.
        val onClick = remember(searchMessage, context, channelID, channelType, item) {
            MemberActionHandler(item, searchMessage, context, channelID, channelType)
        }
        GroupMemberRow(item = item, onClick = onClick)
    }
}
