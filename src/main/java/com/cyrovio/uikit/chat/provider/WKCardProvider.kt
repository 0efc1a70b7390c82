/*
 * Builds a contact-card row once per view: a name line tagged TEXT_TAG over a fixed grey label.
 * Each bind then writes the decoded card's name into the tagged line.
 */
package com.cyrovio.uikit.chat.provider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R
import com.cyrovio.uikit.chat.msgmodel.WKCardContent

/** Contact cards (type 7): the contact's name over the label "名片". */
class WKCardProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = 7

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val card = ProviderViews.card(context, from)
        val name = TextView(context)
        // The tag is how ProviderViews.textOf finds this TextView again in setData.
        name.tag = ProviderViews.TEXT_TAG
        name.textSize = 16f
        name.setTextColor(Color.BLACK)
        card.addView(name)
        val label = TextView(context)
        label.textSize = 12f
        label.setTextColor(Color.parseColor("#999999"))
        label.setText(R.string.card)
        label.setPadding(0, ProviderViews.dp(context, 6), 0, 0)
        card.addView(label)
        return ProviderViews.row(context, card, from)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        // If the content cannot be decoded or is not a card, setData returns without touching the
        // view, and the name line is left as it was.
        val content = ProviderViews.content(msg) as? WKCardContent ?: return
        ProviderViews.textOf(parentView)?.text = content.name
    }
}
