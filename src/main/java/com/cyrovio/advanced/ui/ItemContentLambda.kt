/*
 * Renders one grid cell of the background list. A cell is marked selected when its url equals the
 * current selected url, and clicking it opens that background's preview.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.cyrovio.advanced.entity.ChatBgEntity

class ItemContentLambda(private val items: List<ChatBgEntity>, private val context: Context, private val channelID:String, private val channelType:Byte,private val selectedUrlDelegate : State<String?>) {



    /**
     * Draws the background at position [p2] of the list.
     */
    @Composable
    operator fun invoke(
        p1: LazyGridItemScope,
        p2: Int
    ) {
        // p2 must be a valid index into items.
        val chatBgEntity = items[p2]
        val selected = chatBgEntity.url == selectedUrlDelegate.value
        // Because all four values are keys, the click action is rebuilt only when one of them
        // changes.
        val onClick = remember(context, channelID, channelType, chatBgEntity) {
            StartPreviewChatBgAction(context, channelID, channelType, chatBgEntity)
        }

        ChatBgItem(
            chatBgEntity,
            selected,
            onClick,
        )

    }


}
