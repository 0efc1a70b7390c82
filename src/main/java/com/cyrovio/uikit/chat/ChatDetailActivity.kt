/*
 * Hosts the chat screen for one channel, taken from the "cid" and "ctype" extras; when those are
 * absent, the id is empty and the type is 1. If a "msgContentList" extra is present, its contents
 * are forwarded to that same channel right away. channelId and channelType are the state that
 * every other member reads. getChannel2, channel and currentChannel all return the stored channel,
 * or a new WKChannel with the same id and type, so they never return null. sendMessage builds a
 * WKMsg and passes a ReceiptSettingEvent holding the send options to
 * ConstantsHolder.lock.invokeAll. It then sends the message and posts a ChatTask to the main
 * thread.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.v0_2
import chatview.ChatView
import com.cyrovio.advanced.ui.ChatViewHandler
import com.cyrovio.base.base.L8ComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKSendOptions
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import db.ScreenshotAware
import app.sort.ConstantsHolder
import app.channel.ReceiptSettingEvent
import app.chat.callback.ForwardSessionHolder
import app.chat.util.UiUtils

/**
 * 聊天详情Compose宿主Activity
 */
class ChatDetailActivity : L8ComposeActivity(), ChatView, ScreenshotAware {

    var advancedUi: ChatViewHandler? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both values are set before setL8Content, so the screen and any later channel lookup see
        // the intent's channel rather than the defaults.
        channelId = intent.getStringExtra("cid") ?: ""
        channelType = intent.getByteExtra("ctype", 1)
        val tipsOrderSeq = intent.getLongExtra("tipsOrderSeq", 0L)

        setL8Content {
            ChatDetailScreen(channelId, channelType, tipsOrderSeq) { finish() }
        }

        // 处理转发消息
        val msgContentList = intent.getParcelableArrayListExtra<WKMessageContent>("msgContentList")
        if (!msgContentList.isNullOrEmpty()) {
            // Forwarding happens only when the channel manager already returns this channel.
            // Otherwise nothing is forwarded.
            val channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType)
            if (channel != null) {
                // The target list holds just this channel, so the forward lands in the chat being
                // opened.
                val selectedChannels = arrayListOf(channel)
                ForwardSessionHolder.instance.forward(
                    this,
                    selectedChannels,
                    msgContentList,
                    ShareTipsActivityResultHolder(this)
                )
            }
        }
    }

    // ---- Activity Result Launcher ----
    val resultLauncher = registerForActivityResult(
        v0_2(4),
        ShareTipsActivityResultHolder(this)
    )

    /**
     * This stays empty until onCreate copies it from the intent. A lookup before then builds a
     * channel with an empty id.
     */
    var channelId = ""

    var channelType: Byte = 1

    /**
     * 获取频道信息
     */
    fun getChannel2(): WKChannel {
        var channel = WKIM.getInstance().getChannelManager().getChannel(channelId, channelType)

        if (channel == null) {
            channel = WKChannel(channelId, channelType)
        }
        return channel
    }

    /**
     * 发送消息
     */
    fun sendMessage(baseContentMsgModel: WKMessageContent) {
        val msg = WKMsg()
        msg.channelID = channelId
        msg.channelType = channelType
        msg.fromUID = AppConfig.getUid()
        msg.type = baseContentMsgModel.type
        msg.baseContentMsgModel = baseContentMsgModel
        // The lookup may return null. The fallback below then builds a bare WKChannel, so the send
        // still has a target.
        msg.setChannelInfo(WKIM.getInstance().getChannelManager().getChannel(channelId, channelType))

        val options = WKSendOptions()
        options.robotID = msg.robotID

        val channel = msg.getChannelInfo() ?: WKChannel(msg.channelID, msg.channelType)
        // This runs before sendWithOptions, with the same options instance that this method then
        // sends.
        ConstantsHolder.lock.invokeAll(
            ReceiptSettingEvent(channel, options),
            "send_message"
        )
        WKIM.getInstance().getMsgManager().sendWithOptions(msg.baseContentMsgModel, channel, options)
        // The main-thread work receives the same message object that was just sent.
        UiUtils.runOnMainThread(ChatTask(this, msg, 0))
    }

    /** The open channel, as the pinned bar, the chat functions and the menus read it. */
    val channel: WKChannel
        get() = getChannel2()

    fun currentChannel(): WKChannel = getChannel2()

    companion object {
        /** Opens the chat of a channel (a tap on a conversation): the screen reads "cid" and "ctype". */
        @JvmStatic
        fun openChat(channelType: Byte, context: Context, channelId: String) {
            val intent = Intent(context, ChatDetailActivity::class.java)
                .putExtra("cid", channelId)
                .putExtra("ctype", channelType)
            // A context that is not an Activity has no task to launch into, so
            // FLAG_ACTIVITY_NEW_TASK is added. An Activity launches into its own task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
