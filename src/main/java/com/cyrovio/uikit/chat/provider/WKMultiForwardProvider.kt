/*
 * Renders a merged-forward record as a card with a title line and up to four grey preview lines.
 * The card and an empty lines container are built once per view. Every bind recomputes the title
 * and rebuilds the lines from the record's decoded content.
 */
package com.cyrovio.uikit.chat.provider

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R
import com.cyrovio.uikit.chat.msgmodel.WKMultiForwardContent

/**
 * Merged forwards (type 11): the record's title ("群聊的聊天记录", or the two people's names) and
 * its first four messages as "name: text".
 */
class WKMultiForwardProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = 11

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        val card = ProviderViews.card(context, from)
        val title = TextView(context)
        title.tag = ProviderViews.TEXT_TAG
        title.textSize = 16f
        title.setTextColor(Color.BLACK)
        card.addView(title)
        val lines = LinearLayout(context)
        lines.orientation = LinearLayout.VERTICAL
        lines.tag = LINES_TAG
        card.addView(lines)
        return ProviderViews.row(context, card, from)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        val msg = uiChatMsgItemEntity.msgModel ?: return
        val content = ProviderViews.content(msg) as? WKMultiForwardContent ?: return
        ProviderViews.textOf(parentView)?.text = title(content)
        val lines = parentView.findViewWithTag<LinearLayout>(LINES_TAG) ?: return
        // Old lines are removed first because a recycled view still holds the previous record's
        // lines.
        lines.removeAllViews()
        for (line in previewLines(content)) {
            val tv = TextView(context)
            tv.textSize = 12f
            tv.setTextColor(Color.parseColor("#999999"))
            tv.maxLines = 1
            tv.text = line
            lines.addView(tv)
        }
    }

    private fun title(content: WKMultiForwardContent): String {
        // Channel type 2 uses the group-record title without looking at the users.
        if (content.channelType.toInt() == 2) return context.getString(R.string.group_chat_record)
        // Otherwise the title names up to two distinct, non-empty sender names joined by "和". For
        // example, users named A, A, B and C give "A和B", which is then formatted into
        // chat_record_of.
        val names = content.userList.map { it.channelName ?: "" }.filter { it.isNotEmpty() }.distinct().take(2)
        return context.getString(R.string.chat_record_of, names.joinToString("和"))
    }

    companion object {
        private const val LINES_TAG = "provider_lines"

        /** The first four messages as "sender: text", the sender's name taken from the record's users. */
        fun previewLines(content: WKMultiForwardContent): List<String> =
            content.msgList.take(4).map { m ->
                val name = content.userList.firstOrNull { it.channelID == m.fromUID }?.channelName ?: ""
                // A message whose sender uid matches no entry in userList gets an empty name, and
                // a message with no content model gets empty text.
                val text = m.baseContentMsgModel?.getDisplayContent() ?: ""
                // Without a name the line is just the text: a message "hi" from a sender named A
                // gives "A: hi", while an unmatched sender gives "hi".
                if (name.isEmpty()) text else "$name: $text"
            }
    }
}
