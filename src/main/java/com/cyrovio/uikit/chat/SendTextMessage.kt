/*
 * Send action for the chat input. It trims the typed text and builds a text content with mentions
 * and an optional reply. It then raises the send event, sends through the IM SDK and resets the
 * input state. Mentions come from mentionCandidates pairs of uid and display name, matched when
 * "@name" appears in the text. The reply data is read from the stored message the ReplyTarget
 * points to. Blank input does nothing and leaves all state unchanged.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMentionInfo
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKSendOptions
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.imsdk.msgmodel.WKReply
import com.cyrovio.imsdk.msgmodel.WKTextContent
import endpoint.EndpointManager
import event.SendMessageEvent

class SendTextMessage(
    val mentionCandidates: SnapshotStateList<Pair<String, *>>,
    val channelId: kotlin.String,
    val channelType: kotlin.Byte,
    val loginUid: kotlin.String,
    val inputText: MutableState<TextFieldValue>,
    val replyState: MutableState<ReplyTarget?>,
    val mentionPickerVisible: MutableState<Boolean>
) : () -> Unit {
    override operator fun `invoke`() {
        val text = inputText.value.text.trim()
        if (text.isNotEmpty()) {
            // This is a substring match: a candidate named "Al" also matches "@Alice", and a uid
            // listed twice appears twice.
            val mentionUids = mentionCandidates
                .filter { text.contains("@${it.second}") }
                .map { it.first }
            val copiedReply = replyState.value
            val content: WKMessageContent = WKTextContent(text)
            if (mentionUids.isNotEmpty()) {
                val info = WKMentionInfo()
                val uids = ArrayList<String>()
                for (uid in mentionUids) {
                    // "-1" stands for mentioning everyone
                    if (uid == "-1") {
                        // A "-1" entry sets mentionAll and is left out of uids; if it is the only
                        // entry, mentionInfo still gets an empty uid list.
                        content.mentionAll = 1
                        continue
                    }
                    uids.add(uid)
                }
                info.uids = uids
                content.mentionInfo = info
            }
            if (copiedReply != null) {
                // The message is looked up by client number first, then by server message id when
                // that id is non-empty; if neither lookup finds it, the message is sent without a
                // reply.
                var replied: WKMsg? = WKIM.getInstance().msgManager.getWithClientMsgNO(copiedReply.clientMsgNo)
                if (replied == null) {
                    val messageId = copiedReply.messageId.takeIf { it.isNotEmpty() }
                    replied = if (messageId != null) {
                        WKIM.getInstance().msgManager.getWithMessageID(messageId)
                    } else {
                        null
                    }
                }
                if (replied != null) {
                    val reply = WKReply()
                    // The edited content is used when remoteExtra holds one, so the quote shows
                    // the latest edit.
                    reply.payload = replied.remoteExtra?.contentEditMsgModel ?: replied.baseContentMsgModel
                    reply.from_name = replied.from?.channelName
                        ?: (WKIM.getInstance().channelManager.getChannel(replied.fromUID, 1.toByte())?.channelName ?: "")
                    reply.from_uid = replied.fromUID
                    reply.message_id = replied.messageID
                    reply.message_seq = replied.messageSeq
                    val rootMid = replied.baseContentMsgModel?.reply?.root_mid
                    // The root is the replied message's own reply root when non-empty, else its
                    // message id, so a reply to a reply keeps the first message as root.
                    reply.root_mid = if (rootMid == null || rootMid.isEmpty()) reply.message_id else rootMid
                    content.reply = reply
                }
            }
            val msg = WKMsg()
            msg.channelID = channelId
            msg.channelType = channelType
            msg.fromUID = loginUid
            msg.type = content.type
            msg.baseContentMsgModel = content
            msg.channelInfo = WKIM.getInstance().channelManager.getChannel(channelId, channelType)
            val options = WKSendOptions()
            options.robotID = msg.robotID
            // When the channel is not known locally, a bare WKChannel is built from the id and
            // type.
            val channelInfo = msg.channelInfo ?: WKChannel(msg.channelID, msg.channelType)
            // The send event is raised before the message goes out (to the "send_message" category: the
            // advanced module copies the channel's receipt setting onto the options).
            EndpointManager.instance.invokeAll(SendMessageEvent(channelInfo, options), "send_message")
            // Only the content, channel and options are passed on; msg serves to gather them.
            WKIM.getInstance().msgManager.sendWithOptions(msg.baseContentMsgModel, channelInfo, options)
            // The reset runs after the send call returns, clearing the text, picker, reply and
            // candidates.
            inputText.value = TextFieldValue("")
            mentionPickerVisible.value = false
            replyState.value = null
            mentionCandidates.clear()
        }
    }
}

/** The send action under the name the chat body uses. */
typealias InputSubmitAction = SendTextMessage
