package com.cyrovio.base.msgitem

import android.content.Context
import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovio.base.config.AppConfig

/**
 * Base of the chat row providers. A provider names its item view type and row layout; convert
 * puts the message's own view (getChatViewItem) into the row's content container, binds it with
 * setData and then sets its listeners with resetCellListener.
 */
abstract class WKChatBaseProvider {

    /** The context of the list the rows are shown in; set before the first convert. */
    lateinit var context: Context

    /** Long-press listener added to message views; the list that hosts the rows sets it. */
    var onItemLongClick: ((View, UiChatMsgItemEntity) -> Unit)? = null

    abstract fun getItemViewType(): Int

    /** The row layout; plain rows wrap the message view in a full-width frame. */
    open fun getLayoutId(): Int = 0

    /** Builds the message view of a row; null when the row layout alone shows the message. */
    abstract fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View?

    /** Fills the message view for one message. */
    abstract fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    )

    open fun convert(helper: BaseViewHolder, item: UiChatMsgItemEntity) {
        context = helper.itemView.context
        val position = helper.bindingAdapterPosition
        item.position = position
        val from = getMsgFromType(item)
        val container = helper.itemView as? ViewGroup ?: return
        val messageView = getChatViewItem(container, from) ?: return
        container.removeAllViews()
        container.addView(messageView)
        setData(position, messageView, item, from)
        resetCellListener(position, messageView, item, from)
    }

    /** The side of a message: system for type 0 and above 1000 (notices), send when it is the user's own. */
    open fun getMsgFromType(item: UiChatMsgItemEntity): WKChatIteMsgFromType {
        val msg = item.msgModel ?: return WKChatIteMsgFromType.SYSTEM
        if (msg.type == 0 || msg.type >= 1000) return WKChatIteMsgFromType.SYSTEM
        return if (msg.fromUID == AppConfig.getUid()) WKChatIteMsgFromType.SEND else WKChatIteMsgFromType.RECEIVED
    }

    /** Sets the listeners of a bound message view; the base adds the long press on the whole view. */
    open fun resetCellListener(
        position: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        addLongClick(parentView, uiChatMsgItemEntity)
    }

    /** A long press on view hands the row to onItemLongClick. */
    open fun addLongClick(view: View, uiChatMsgItemEntity: UiChatMsgItemEntity) {
        view.setOnLongClickListener {
            val listener = onItemLongClick ?: return@setOnLongClickListener false
            listener(it, uiChatMsgItemEntity)
            true
        }
    }
}
