/*
 * Renders the loading row: a 24 dp indeterminate spinner in a full-width row, with nothing bound
 * from the message.
 */
package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType

/** The loading row (-6): a spinner at the top of the list while older messages load. */
class LoadingProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -6

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val progress = ProgressBar(context)
        progress.isIndeterminate = true
        val size = ProviderViews.dp(context, 24)
        progress.layoutParams = ViewGroup.LayoutParams(size, size)
        // SYSTEM is passed instead of from, so the spinner is centred horizontally whichever side
        // the row belongs to.
        return ProviderViews.row(context, progress, WKChatIteMsgFromType.SYSTEM)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        // Each bind makes the row visible again; the message item itself is not read.
        parentView.visibility = View.VISIBLE
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        // Clearing the long-click listener leaves the loading row with no long-press action.
        parentView.setOnLongClickListener(null)
    }
}
