/*
 * Handles three image-result actions as one-argument functions, with `kind` choosing the branch
 * and `arg` changing type to match. Kind 0 posts a chat-chooser request for a message's model.
 * Kind 1 re-reads the message, and for image content posts a favorite map. Any other kind loads a
 * URL into an ImageView through PictureHelper. Both events go through EventBusHolder.bus under
 * string keys, so receivers must listen on those exact keys.
 */
package com.cyrovio.uikit.chat.search.image

import android.content.Context
import android.widget.ImageView

import callbacks.ChooseChatCallback
import chooser.ChooseChatRequest
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.GlobalMessage
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import eventbus.EventBus
import events.EventBusHolder
import app.image.PictureHelper
import picture.PictureHelperProvider

import java.util.HashMap

/**
 * `arg` is a Context for kinds 0 and 1 and a URL String for every other kind; a mismatch fails at
 * the cast in invoke.
 */
class ImageActionHandler(val arg: Any?, val kind: Int) : (Any?) -> Unit {

    override fun invoke(p1: Any?): Unit {
        val kind = this.kind
        val bus: EventBus = EventBusHolder.bus
        val unit = Unit
        val arg = this.arg
        when (kind) {
            0 -> {
                val context = arg as Context
                val item = p1 as ImageSearchItem
                // Nothing is posted when getMessageModel() returns null.
                val messageModel: WKMessageContent? = item.message.getMessageModel()
                if (messageModel != null) {
                    // The request is posted under "chat_show_choose_chat" and carries the same
                    // messageModel as the callback built from it.
                    bus.post(
                        ChooseChatRequest(
                            ChooseChatCallback(androidx.camera.core.s(23, context, messageModel), 1),
                            messageModel
                        ), "chat_show_choose_chat"
                    )
                }
                return unit
            }
            1 -> {
                val context = arg as Context
                val item = p1 as ImageSearchItem
                val message: GlobalMessage = item.message
                // The message is looked up again by client_msg_no; a null result ends the branch
                // without posting.
                val withClientMsgNO: WKMsg? =
                    WKIM.getInstance().getMsgManager().getWithClientMsgNO(message.client_msg_no)
                if (withClientMsgNO != null) {
                    val baseContentMsgModel = withClientMsgNO.baseContentMsgModel
                    val content: WKImageContent?
                    if (baseContentMsgModel is WKImageContent) {
                        content = baseContentMsgModel
                    } else {
                        content = null
                    }
                    if (content != null) {
                        val map = HashMap<String, Any?>()
                        map["content"] = AppConfig.resolveUrl(content.url)
                        map["width"] = content.width
                        map["height"] = content.height
                        val map1 = HashMap<String, Any?>()
                        map1["type"] = withClientMsgNO.type
                        // The unique_key falls back to clientMsgNO when messageID is null or
                        // empty. For example, a null messageID becomes "", which has length 0, so
                        // clientMsgNO is used; a messageID of "abc" is kept as it is.
                        var messageID: String? = withClientMsgNO.messageID
                        if (messageID == null) {
                            messageID = ""
                        }
                        map1["unique_key"] = if (messageID.length == 0) withClientMsgNO.clientMsgNO else messageID
                        val from: WKChannel? = withClientMsgNO.getFrom()
                        // The author_uid and author_name entries are left out entirely when
                        // getFrom() is null.
                        if (from != null) {
                            map1["author_uid"] = from.channelID
                            map1["author_name"] = from.channelName
                        }
                        map1["payload"] = map
                        // The Context itself travels in the posted map under "activity".
                        map1["activity"] = context
                        bus.post(map1, "favorite_add")
                    }
                }
                return unit
            }
            else -> {
                // Here p1 must be the target ImageView, and the image is loaded with that view's
                // own context rather than a stored one.
                val url = arg as String
                val view = p1 as ImageView
                val helper: PictureHelper = PictureHelperProvider.instance
                val context = view.context
                helper.loadImage(context, url, view)
                return unit
            }
        }
    }
}
