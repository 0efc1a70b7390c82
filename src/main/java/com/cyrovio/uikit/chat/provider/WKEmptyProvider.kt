package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType

/** Empty rows (-12): a blank full-width spacer kept at the ends of the message list. */
class WKEmptyProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -12

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val view = View(context)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ProviderViews.dp(context, 10))
        return view
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        // A spacer has nothing of the message to show.
        parentView.visibility = View.INVISIBLE
    }

    // A spacer takes no long press.
    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        parentView.setOnLongClickListener(null)
    }
}
