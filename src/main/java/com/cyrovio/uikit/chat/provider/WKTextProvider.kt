/*
 * Shows a text message in a bubble; the bubble and its row are built once per view. Each bind sets
 * the text from the edited content when there is one, else from the decoded message content.
 */
package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.imsdk.msgmodel.WKTextContent

/** Text messages (type 1): the text in a bubble on the sender's side. */
class WKTextProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = 1

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val text = ProviderViews.bubbleText(context, from)
        text.setTextIsSelectable(false)
        return ProviderViews.row(context, text, from)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        // An edited message shows its edited text.
        val edited = msg.remoteExtra?.contentEditMsgModel as? WKTextContent
        // When neither source is a WKTextContent, the bubble is set to empty text rather than
        // keeping the previous row's text.
        val content = edited ?: ProviderViews.content(msg) as? WKTextContent
        ProviderViews.textOf(parentView)?.text = content?.content ?: ""
    }
}
