package com.cyrovio.uikit.chat.provider

import android.view.View
import android.view.ViewGroup
import app.chat.callback.ForwardSessionHolder
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType

/**
 * Sensitive-word tips (-10): the grey tip put under a message that contains a sensitive word; the
 * text is the tip of the synced word list, else the row's own text.
 */
class WKSensitiveWordsProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = -10

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? =
        ProviderViews.row(context, ProviderViews.tipText(context), WKChatIteMsgFromType.SYSTEM)

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        val tips = ForwardSessionHolder.instance.sensitiveWords?.tips
        ProviderViews.textOf(parentView)?.text = if (!tips.isNullOrEmpty()) tips else ProviderViews.tipOf(msg)
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        parentView.setOnLongClickListener(null)
    }
}
