/*
 * Renders a centred grey divider whose text is always the new_msgs_below string; the bound message
 * item is never read.
 */
package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R

/** The new-message divider (-1): "以下为新消息" above the first unread message. */
class WKPromptNewMsgProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -1

    /**
     * SYSTEM centres the divider whatever side is passed in.
     */
    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? =
        ProviderViews.row(context, ProviderViews.tipText(context), WKChatIteMsgFromType.SYSTEM)

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        ProviderViews.textOf(parentView)?.setText(R.string.new_msgs_below)
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        // Removing the long-click listener means pressing the divider does nothing.
        parentView.setOnLongClickListener(null)
    }
}
