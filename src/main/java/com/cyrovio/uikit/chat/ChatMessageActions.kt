/*
 * Turns taps on chat messages into actions chosen by an integer mode. These include opening a
 * forwarded-message detail screen, viewing a file URL, playing a video, adding a favorite, opening
 * a user profile and opening a red packet. Several modes look the message up again in the WKIM
 * message store by client message number. They then post an event through ConstantsHolder.lock
 * instead of acting directly. The payload is cast per mode, so a wrong type throws.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.widget.Toast
import app.AppContextHolder
import app.sort.ConstantsHolder
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.msgmodel.WKImageContent
import com.cyrovio.imsdk.msgmodel.WKTextContent
import event.OpenRedPacketEvent
import event.PlayVideoEvent
import app.push2.MultiTypeHandler
import java.util.HashMap

/**
 * Holds only a Context and the mode; everything else arrives as the payload at call time.
 */
internal class ChatMessageActions(private val context: Context, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        when (mode) {
            // An empty client message number does nothing; otherwise it is sent to the detail
            // screen as the extra "client_msg_no".
            0 -> (payload as String).takeIf { it.isNotEmpty() }?.let {
                val intent = Intent(context, ChatMultiForwardDetailComposeActivity::class.java)
                intent.putExtra("client_msg_no", it)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            1 -> {
                val path = payload as String
                // An empty path only shows a toast and never builds an intent.
                if (path.isEmpty()) {
                    Toast.makeText(AppContextHolder.instance.getAppContext(), "文件地址为空", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP, 0, 400)
                    }.show()
                } else {
                    // Any exception from startActivity is caught and shown as a toast, for example
                    // when no app handles the URI.
                    runCatching {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse(path)).also { intent ->
                                if (context !is Activity) {
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                }
                            }
                        )
                    }.onFailure {
                        Toast.makeText(AppContextHolder.instance.getAppContext(), "无法打开该文件", Toast.LENGTH_SHORT).apply {
                            setGravity(Gravity.TOP, 0, 400)
                        }.show()
                    }
                }
            }
            2 -> {
                val video = payload as VideoBody
                (context as? Activity)?.let {
                    if (video.videoUrl.isNotEmpty()) {
                        ConstantsHolder.lock.post(PlayVideoEvent(it, it.findViewById(android.R.id.content), video.videoUrl, video.coverUrl), "play_video")
                    }
                }
            }
            3 -> {
                val msg = payload as ChatMsgUi
                // An empty clientMsgNo skips the lookup. If no stored message is found, nothing is
                // posted and no toast appears.
                val sourceMessage = if (msg.clientMsgNo.isEmpty()) null else WKIM.getInstance().msgManager.getWithClientMsgNO(msg.clientMsgNo)
                val content = sourceMessage?.baseContentMsgModel
                if (sourceMessage != null) {
                    val payloadMap = HashMap<String, Any?>()
                    // Image content sends its full URL plus size. Text sends its content, or ""
                    // when that is null. Any other content sends its display text.
                    when (content) {
                        is WKImageContent -> {
                            payloadMap["content"] = AppConfig.getFullUrl(content.url)
                            payloadMap["width"] = content.width
                            payloadMap["height"] = content.height
                        }
                        is WKTextContent -> payloadMap["content"] = content.content ?: ""
                        else -> payloadMap["content"] = content?.displayContent ?: ""
                    }
                    ConstantsHolder.lock.post(
                        HashMap<String, Any?>().apply {
                            put("type", sourceMessage.type)
                            // Uses messageID when it is non-empty. Otherwise clientMsgNO is used,
                            // so an unsent message with messageID "" gets its client number as the
                            // key.
                            put("unique_key", (sourceMessage.messageID ?: "").ifEmpty { sourceMessage.clientMsgNO ?: "" })
                            sourceMessage.from?.let {
                                put("author_uid", it.channelID)
                                put("author_name", it.channelName ?: "")
                            }
                            put("payload", payloadMap)
                            put("activity", context)
                        },
                        "favorite_add"
                    )
                    // The confirmation toast is shown straight after posting, without waiting for
                    // any result.
                    Toast.makeText(AppContextHolder.instance.getAppContext(), "已收藏", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP, 0, 400)
                    }.show()
                }
            }
            // Modes 4 and 5 behave the same: a non-empty uid opens that user's detail page.
            4 -> (payload as String).takeIf { it.isNotEmpty() }?.let {
                MultiTypeHandler.openUserDetailWithUid(context, it)
            }
            5 -> (payload as String).takeIf { it.isNotEmpty() }?.let {
                MultiTypeHandler.openUserDetailWithUid(context, it)
            }
            else -> {
                // Every other mode opens a red packet. The payload must be a ChatMsgUi with a
                // client message number found in the store.
                val item = payload as ChatMsgUi
                val sourceMessage = if (item.clientMsgNo.isEmpty()) null else WKIM.getInstance().msgManager.getWithClientMsgNO(item.clientMsgNo)
                sourceMessage?.let {
                    ConstantsHolder.lock.post(OpenRedPacketEvent(context, it), "open_red_packet")
                }
            }
        }
    }
}

/** The message tap actions under the name the chat screen uses. */
internal typealias ContextAction = ChatMessageActions
