/*
 * Runs one of three chat-session actions chosen by kind, reaching the rest of the app through
 * named calls on ConstantsHolder.lock. Kind 0 registers an exit listener under a key built from
 * chatId and returns a KeyDisposableResult for that key. Kind 1 announces that the chat page
 * opened, can start screenshot handling, and sets or clears the window's secure flag from a stored
 * preference. Any other kind sends a withdraw request for a message and removes it from the list.
 */
package com.cyrovio.uikit.chat

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.channel.ForwardMsgData
import app.sort.ConstantsHolder
import app.task.MapUtils
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.manager.ChannelCallbackAdapter
import db.ScreenshotAware

class ChatSessionEffectLambda private constructor(
    val kind: Int,
    val owner: Any,
    val chatId: String,
    val channelType: Byte,
) : (Any?) -> Any? {

    constructor(chatId: String, channelType: Byte, owner: Any, kind: Int) : this(kind, owner, chatId, channelType)
    /**
     * This constructor always selects kind 1, with the context as owner.
     */
    constructor(channelType: Byte, context: Context, chatId: String) : this(1, context, chatId, channelType)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> {
            val context = owner as Context
            val key = MapUtils.concat("compose_chat_exit_", chatId)
            ConstantsHolder.lock.register(key, "wk_exit_chat", 0,
                ChannelCallbackAdapter(chatId, channelType, context, 4))
            // The same key string is passed both to register and to KeyDisposableResult, which
            // ties the two together.
            KeyDisposableResult(key, 0)
        }
        1 -> {
            val context = owner as Context
            // Only a context that implements ScreenshotAware gets start_screen_shot; for any
            // other, screenshotOwner stays null.
            val screenshotOwner = if (context is ScreenshotAware) context else null
            val channel = WKIM.getInstance().getChannelManager().getChannel(chatId, channelType)
            val dispatcher = ConstantsHolder.lock
            dispatcher.call(channel, "open_chat_page")
            if (screenshotOwner != null) dispatcher.call(screenshotOwner, "start_screen_shot")
            val realActivity = context as? Activity
            // The window flag is touched only when add_security_module returns exactly true and
            // the context is an Activity; a null or non-Boolean result leaves the window
            // unchanged.
            val registered = dispatcher.call(null, "add_security_module") == true
            if (registered && realActivity != null) {
                val uid = AppConfig.getUid()
                // A non-empty uid selects the per-user key uid + "_disable_screenshot"; a null or
                // empty uid falls back to the shared "disable_screenshot" key. Both default to
                // false.
                val disable = if (uid != null && uid.isNotEmpty()) {
                    AppConfigStore.getInstance().prefs.getBoolean(uid + "_disable_screenshot", false)
                } else {
                    AppConfigStore.getInstance().prefs.getBoolean("disable_screenshot", false)
                }
                // 8192 is FLAG_SECURE, which blocks screenshots of the window
                if (disable) realActivity.window.setFlags(8192, 8192)
                else realActivity.window.clearFlags(8192)
            }
            androidx.activity.compose.c_2(screenshotOwner, 17)
        }
        else -> {
            val msgListState = owner as SnapshotStateList<ChatMsgUi>
            val msg = raw as ChatMsgUi
            val clientMsgNo = msg.clientMsgNo
            var messageId = msg.messageId
            // A message with an empty messageId falls back to its clientMsgNo; if both are empty,
            // nothing is sent and nothing is removed.
            if (messageId.isEmpty()) messageId = clientMsgNo
            if (messageId.isNotEmpty()) {
                ConstantsHolder.lock.call(ForwardMsgData(messageId, channelType, chatId, clientMsgNo), "chat_withdraw_msg")
                // Removal uses MessageIdMatcher(msg, 1) on the observable list, which drops the
                // message from the shown list.
                msgListState.removeAll(MessageIdMatcher(msg, 1))
            }
            Unit
        }
    }
}

/** The exit, open-setup and withdraw callbacks under the name the chat screen uses. */
typealias ChannelCallback = ChatSessionEffectLambda
