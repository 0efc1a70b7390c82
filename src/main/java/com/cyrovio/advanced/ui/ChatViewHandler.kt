/*
 * Acts as one Function1 whose mode, fixed when it is built, decides in invoke both what p1 must be
 * and what comes back. Some modes build views from a Context, some read an id or name from a list
 * item, some only cast p1 and return Unit, and the rest act: forwarding a stored message, warning
 * about a missing microphone permission, or opening a search or member screen picked by a ChatMenu
 * callback. No state is kept between calls beyond the mode, and a p1 of the wrong type fails its
 * cast with ClassCastException.
 */
package com.cyrovio.advanced.ui

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.base.ui.components.l8.L8ViewerItem
import com.cyrovio.base.ui.components.l8.OrderItem
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatMsgUi
import com.cyrovio.uikit.chat.ChannelForwardCallback
import com.cyrovio.uikit.chat.search.date.SearchWithDateComposeActivity
import com.cyrovio.uikit.chat.search.image.SearchWithImgComposeActivity
import com.cyrovio.uikit.group.AllMembersComposeActivity
import channel.ChatMenu
import app.channel.SetChatBgData
import vector.Analytics
import app.sort.ConstantsHolder
import extras.AppContextHolder
import model.ListEntry
import model.ListItem
import task.ExecutorTask
import com.cyrovio.base.ui.components.l8.ChatMessage as L8ChatMessage

class ChatViewHandler(private val mode: Int) : Function1<Any?, Any?> {

    /**
     * Ignores both arguments and always selects mode 29, which no branch names, so invoke runs the
     * ChatMenu branch at the end.
     */
    constructor(channelId: String, channelType: Byte) : this(29)

    override fun invoke(p1: Any?): Any? {
        // Read on every call, though only modes 9 and 13 dispatch through it.
        val aVar: Analytics = ConstantsHolder.lock
        return when (mode) {
            // With a null parent the inflated root comes back unattached, and its XML layout
            // params are not applied until a caller adds it to a parent.
            0 -> LayoutInflater.from(p1 as Context).inflate(R.layout.chat_bg_preview_layer, null)
            // Modes 1 to 5 each return the id of one list item type, one type per mode; any other
            // item type throws on the cast.
            1 -> (p1 as OrderItem).id
            2 -> (p1 as L8ViewerItem).viewerId
            3 -> (p1 as L8ChatMessage).id
            4 -> (p1 as ListEntry).id
            5 -> (p1 as ListItem).id
            6 -> ImageView(p1 as Context).apply {
                setImageResource(R.mipmap.icon_default_header)
            }
            7 -> {
                // Modes 7, 10, 15 and 19 only cast p1 and return Unit, so their one effect is to
                // throw on a wrong argument.
                p1 as OnBackPressedCallback
                Unit
            }
            // Modes 8 and 11 make this same call with 60f, and modes 21 and 25 make it with 32f.
            8 -> com.google.protobuf.f0_2.o(p1 as Context, "ctx", p1 as Context, 60f)
            9 -> {
                val context = p1 as Context
                // The FrameLayout comes back empty unless dispatch yields a View, and any
                // Throwable from dispatch or addView is swallowed, so this mode always returns the
                // container.
                FrameLayout(context).also { frameLayout ->
                    try {
                        val view = aVar.dispatch(context, "common_setting_msg_privacy")
                        if (view is View) {
                            val parent = view.parent
                            // Adding a View that already has a parent makes addView throw
                            // IllegalStateException, so such a view is left where it is.
                            if (parent == null) {
                                frameLayout.addView(view)
                            }
                        }
                    } catch (_: Throwable) {
                    }
                }
            }
            10 -> {
                p1 as OnBackPressedCallback
                Unit
            }
            11 -> com.google.protobuf.f0_2.o(p1 as Context, "ctx", p1 as Context, 60f)
            12 -> {
                (p1 as AvatarView).showAvatar("u_10000", 1)
                Unit
            }
            13 -> {
                val msg = p1 as ChatMsgUi
                val clientMsgNo = msg.clientMsgNo
                var wkMsg: WKMsg? = null
                // An empty clientMsgNo skips the lookup and leaves wkMsg null, which makes
                // messageModel null so nothing is dispatched.
                if (clientMsgNo.isNotEmpty()) {
                    wkMsg = WKIM.getInstance().msgManager.getWithClientMsgNO(clientMsgNo)
                }
                val originalMessage = wkMsg?.remoteExtra
                // Prefer the edited content when the message has been edited
                val messageModel = if (wkMsg == null || originalMessage == null || originalMessage.contentEditMsgModel == null) {
                    wkMsg?.baseContentMsgModel
                } else {
                    originalMessage.contentEditMsgModel
                }
                if (messageModel != null) {
                    // Mention fields are cleared on the chosen model before it is wrapped, so what
                    // is handed on carries no mention-all flag or mention info.
                    messageModel.mentionAll = 0
                    messageModel.mentionInfo = null
                    val bVar = SetChatBgData(ExecutorTask(ChannelForwardCallback(messageModel, 0), 1), messageModel)
                    aVar.dispatch(bVar, "chat_show_choose_chat")
                }
                Unit
            }
            14 -> {
                // When p1 is false, a short toast 400 px below the top edge says microphone
                // permission is needed to send voice; when it is true, nothing happens.
                if (!(p1 as Boolean)) {
                    Toast.makeText(AppContextHolder.instance.e(), "需要麦克风权限才能发送语音", Toast.LENGTH_SHORT).apply {
                        setGravity(Gravity.TOP, 0, 400)
                        show()
                    }
                }
                Unit
            }
            15 -> {
                p1 as WKMsg
                Unit
            }
            // The ImageView modes differ only in scale type: 16, 17, 26 and 28 use FIT_CENTER, 22
            // and 23 use CENTER_CROP, and 18, 20 and 27 keep the default.
            16, 17 -> ImageView(p1 as Context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            18, 20 -> ImageView(p1 as Context)
            19 -> {
                p1 as String
                Unit
            }
            21, 25 -> com.google.protobuf.f0_2.o(p1 as Context, "ctx", p1 as Context, 32f)
            22, 23 -> ImageView(p1 as Context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            // A null channelName becomes an empty string, so this mode always returns a String.
            24 -> (p1 as WKChannel).channelName ?: ""
            26, 28 -> ImageView(p1 as Context).apply {
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            27 -> ImageView(p1 as Context)
            else -> {
                // Every mode not matched above lands here, including the 29 set by the secondary
                // constructor, and p1 must then be a ChatMenu.
                val channelMenu = p1 as ChatMenu
                val callback = channelMenu.callback
                val mode = callback.mode
                val data = callback.value
                // The callback's own mode picks the screen: 0 opens date search, 1 the member list
                // and any other value image search, and each needs value to be a WKChannel.
                when (mode) {
                    0 -> {
                        data as WKChannel
                        val intent = Intent(AppContextHolder.instance.e(), SearchWithDateComposeActivity::class.java).apply {
                            putExtra("channel_id", data.channelID)
                            putExtra("channel_type", data.channelType)
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed from a Context
                            // that is not an Activity, which Android otherwise rejects.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AppContextHolder.instance.e().startActivity(intent)
                    }
                    1 -> {
                        data as WKChannel
                        val intent = Intent(AppContextHolder.instance.e(), AllMembersComposeActivity::class.java).apply {
                            // This screen reads camelCase keys, unlike the two search screens, and
                            // always gets channel type 2 rather than the channel's own type.
                            putExtra("channelID", data.channelID)
                            putExtra("channelType", 2.toByte())
                            putExtra("searchMessage", true)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AppContextHolder.instance.e().startActivity(intent)
                    }
                    else -> {
                        data as WKChannel
                        val intent = Intent(AppContextHolder.instance.e(), SearchWithImgComposeActivity::class.java).apply {
                            putExtra("channel_id", data.channelID)
                            putExtra("channel_type", data.channelType)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                        AppContextHolder.instance.e().startActivity(intent)
                    }
                }
                Unit
            }
        }
    }
}

/** The same handler under the name the chat screen uses. */
typealias IndexedLambda = ChatViewHandler

/** The same switch under the name the chat screen's activity callback takes it by. */
typealias AdvancedUiCallback = ChatViewHandler
