package chatitem

import com.cyrovio.imsdk.entity.WKMsg

/**
 * One row of the chat message list: the message it shows and the row state around it.
 */
class UiChatMsgItemEntity(@JvmField var msgModel: WKMsg?) {
    /** The list position the row was last bound at. */
    @JvmField
    var position: Int = 0

    /** Set while the row is selected in multi-select mode. */
    @JvmField
    var isChecked: Boolean = false
}
