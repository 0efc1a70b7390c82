/*
 * Supplies the chat-list item for view type 20 using the system-message layout, and leaves all
 * binding to the base provider.
 */
package com.cyrovio.advanced.msg

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.droid.R
import entity.UiChatMsgItemEntity

class ScreenshotProvider: WKChatBaseProvider() {

    /**
     * The adapter picks this provider for items of type 20.
     */
    override fun getItemViewType(): Int {
        return 20
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_system_layout
    }

    override fun convert(helper: BaseViewHolder, item: UiChatMsgItemEntity) {
        super.convert(helper, item)
    }

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType
    ) {
    }

    /**
     * No separate message body view is created for this type.
     */
    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? {
        return null
    }
}
