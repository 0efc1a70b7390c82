/*
 * Renders a centred grey tip row. Its text comes from the message through ProviderViews.tipOf and
 * falls back to the app's no-relation string.
 */
package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R

/** No-relation tips (-9): the grey tip shown when a message was refused because the two are not friends. */
class WKNoRelationProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -9

    /**
     * SYSTEM is passed so the tip is centred whichever side the message came from.
     */
    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? =
        ProviderViews.row(context, ProviderViews.tipText(context), WKChatIteMsgFromType.SYSTEM)

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        val text = ProviderViews.tipOf(msg)
        // An empty tip, such as a payload with no content key or content that does not parse,
        // shows the no_relation_request string instead.
        ProviderViews.textOf(parentView)?.text = text.ifEmpty { context.getString(R.string.no_relation_request) }
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        parentView.setOnLongClickListener(null)
    }
}
