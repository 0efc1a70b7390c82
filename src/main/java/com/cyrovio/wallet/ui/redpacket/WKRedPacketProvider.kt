/*
 * Chat item provider for red-packet messages. It inflates the item layout, and when binding it
 * sets a click on contentLayout that passes the message to the "open_red_packet" endpoint. The
 * long-press is attached in resetCellListener, after the base reset runs. setData returns early,
 * without setting a click, if there is no message model, the content is missing, reasonCode is 4,
 * or the content does not decode as WKRedPacketContent.
 */
package com.cyrovio.wallet.ui.redpacket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.channel.MessageContext
import app.sort.ConstantsHolder
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R

/**
 * 红包消息提供者
 * 处理红包消息的展示和点击事件
 */
class WKRedPacketProvider : WKChatBaseProvider() {

    private val queriedRedPacketIds = mutableSetOf<String>()

    // 红包消息的条目类型
    override fun getItemViewType(): Int = 9
    
    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        // attachToRoot is false, so parentView only supplies layout params and the caller adds the
        // view.
        return LayoutInflater.from(context).inflate(R.layout.chat_item_red_packet, parentView, false)
    }
    
    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType
    ) {
        val msgModel = uiChatMsgItemEntity.msgModel ?: return

        // Messages without content, or with reasonCode 4, get no click handler here.
        if (msgModel.content == null || msgModel.reasonCode == 4) return

        // The decoded content only confirms the type; the tap handler works from the message model
        // instead.
        val redPacketContent = WKRedPacketContent.getWKMsgChatContent(msgModel.content) as? WKRedPacketContent ?: return

        // 点击红包
        parentView.findViewById<LinearLayout>(R.id.contentLayout)!!.setOnClickListener {
            // The handler captures the item entity from this bind, and a later bind of the same
            // view replaces it.
            onRedPacketClick(uiChatMsgItemEntity)
        }
    }

    /**
     * 同步红包状态
     */
    private fun syncRedPacketStatus(
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        redPacketContent: WKRedPacketContent,
        statusTv: TextView,
        contentLayout: LinearLayout
    ) {
    }

    /**
     * 检查红包状态并打开
     */
    private fun checkRedPacketStatusAndOpen(
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        redPacketContent: WKRedPacketContent,
        senderUid: String,
        senderName: String,
        senderAvatar: String
    ) {
    }
    
    override fun resetCellListener(
        position: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType
    ) {
        super.resetCellListener(position, parentView, uiChatMsgItemEntity, from)
        
        // 添加长按
        val contentLayout = parentView.findViewById<LinearLayout>(R.id.contentLayout)
        // The !! throws if the layout has no contentLayout; the click setup in setData depends on
        // the same view.
        addLongClick(contentLayout!!, uiChatMsgItemEntity)
    }
    
    /**
     * 红包点击事件
     */
    private fun onRedPacketClick(uiChatMsgItemEntity: UiChatMsgItemEntity) {
        // The tap goes to the wallet's "open_red_packet" endpoint (MultiActionHandler 1), which
        // checks an unopened packet with the server before opening it.
        val msg = uiChatMsgItemEntity.msgModel ?: return
        // MessageContext pairs the provider's context with the message model, and the endpoint is
        // looked up by its string key.
        ConstantsHolder.endpoints.invoke(MessageContext(context, msg), "open_red_packet")
    }
}
