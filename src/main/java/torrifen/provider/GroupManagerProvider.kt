/*
 * Shows group-management notices (chat item type 1009) as a centred system tip row.
 * getChatViewItem builds the row around a tip text view; setData later fills that view with the
 * message's tip text, and resetCellListener removes any long-press handling from the row.
 */
package torrifen.provider

import android.view.View
import android.view.ViewGroup
import chatitem.UiChatMsgItemEntity
import com.cyrovio.base.msgitem.WKChatBaseProvider
import com.cyrovio.base.msgitem.WKChatIteMsgFromType
import com.cyrovio.uikit.chat.provider.ProviderViews

/**
 * The group manager module's notices in a chat (item type 1009: owner or managers changed,
 * members muted, ...), shown as a centred tip line.
 */
class GroupManagerProvider : WKChatBaseProvider() {

    override fun getItemViewType(): Int = 1009

    override fun getChatViewItem(parentView: ViewGroup, from: WKChatIteMsgFromType): View? =
        ProviderViews.row(context, ProviderViews.tipText(context), WKChatIteMsgFromType.SYSTEM)

    override fun setData(
        adapterPosition: Int,
        parentView: View,
        uiChatMsgItemEntity: UiChatMsgItemEntity,
        from: WKChatIteMsgFromType,
    ) {
        // An entity without a message model leaves the row's text as it was.
        val msg = uiChatMsgItemEntity.msgModel ?: return
        ProviderViews.textOf(parentView)?.text = ProviderViews.tipOf(msg)
    }

    override fun resetCellListener(position: Int, parentView: View, uiChatMsgItemEntity: UiChatMsgItemEntity, from: WKChatIteMsgFromType) {
        // Clearing the long-click listener means a long press on the tip does nothing.
        parentView.setOnLongClickListener(null)
    }
}
