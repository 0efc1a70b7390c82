package com.cyrovio.uikit.chat

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatDetailScreenUtils.insertTextAtCursor

/**
 * Single-argument callbacks of the chat detail screen. `caseId` selects the behavior; `state` is the
 * captured state the callback reads or writes.
 */
internal class ChatDetailActionHandler(
    private val state: MutableState<Any?>,
    private val caseId: Int,
) : (Any?) -> Unit {
    /**
     * Each caseId expects its own state type and value type, so pairing one with the wrong caller
     * fails at the cast.
     */
    override fun invoke(value: Any?) {
        when (caseId) {
            0 -> clearPreviewImage(state as MutableState<String?>, value as Offset)
            1 -> state.value = value as Boolean
            2 -> insertTextAtCursor(state as MutableState<TextFieldValue>, value as String)
            3 -> insertTextAtCursor(state as MutableState<TextFieldValue>, value as String)
            // False uses GONE, so the view is hidden and takes no layout space.
            4 -> (value as View).visibility =
                if (state.value as Boolean) View.VISIBLE else View.GONE
            5 -> {
                val m = value as ChatMsgUi
                // Remark wins over the channel name; the uid is the fallback when neither is known.
                val senderName = runCatching {
                    // A lookup that throws counts as no name, so the uid is still shown.
                    WKIM.getInstance().channelManager.getChannel(m.fromUid, 1.toByte())
                        ?.let { ch -> ch.channelRemark?.takeIf { it.isNotEmpty() } ?: ch.channelName }
                }.getOrNull()?.takeIf { it.isNotEmpty() } ?: m.fromUid
                // MessageBody is an open interface, so a body type not listed here quotes no text;
                // every new MessageBody type needs a preview text here.
                val previewText = when (val b = m.body) {
                    is TextBody -> b.text
                    is ImageBodyMarker -> "[图片]"
                    is VoiceBody -> "[语音]"
                    is CardBody -> "[名片]"
                    is RedPacketBody -> "[红包]"
                    is ForwardBody -> "[聊天记录]"
                    is FileBody -> "[文件]"
                    is VideoBody -> "[视频]"
                    is SystemBody -> b.text
                    else -> ""
                }
                state.value = ReplyTarget(
                    m.clientMsgNo,
                    m.messageId,
                    senderName,
                    previewText,
                )
            }
            // Stores only whether the field has focus, not the full FocusState.
            6 -> state.value = (value as FocusState).isFocused
            else -> state.value = value as String
        }
    }
}
