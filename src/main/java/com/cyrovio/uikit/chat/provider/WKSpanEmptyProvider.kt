package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType

/**
 * Span rows (-13): a blank row standing in for a message that is not shown (deleted or not yet
 * loaded), as tall as a one-line message so that the list does not jump.
 */
class WKSpanEmptyProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -13

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ProviderViews.dp(context, 50))
        return view
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        parentView.visibility = View.INVISIBLE
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        parentView.setOnLongClickListener(null)
    }
}
