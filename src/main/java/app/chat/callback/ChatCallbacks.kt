/*
 * Implements many chat-kit and messaging-SDK callback interfaces in one class, where the
 * constructor's variant number picks what the shared entry points (invoke, onClick and
 * notifyHandler) do. The SDK-facing methods mostly hand work to shared singletons: MessageModel
 * syncs and edits messages, GroupModel handles group members, ChannelFetcher fetches channel info
 * and UploadModel uploads attachments, with results returned through the SDK's listeners. invoke
 * builds menu entries, search shortcuts and the voice-record view, and also starts or stops an
 * incoming-call alert. The only state is the variant fixed at construction, so one instance per
 * variant is expected.
 */
package app.chat.callback

import actions.ConversationAction
import app.AppContextHolder
import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.impl.j0_2
import attachment.VideoCoverUploadCallback
import com.google.protobuf.f0_2
import com.cyrovio.base.common.ChannelFetcher
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.droid.R
import channel.ChatMenu
import im.sync.ImSyncManager
import channel.ChatMenuCallback
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKChannelMember
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKMsgExtra
import com.cyrovio.imsdk.interfaces.IChannelInfoListener
import com.cyrovio.imsdk.interfaces.IChannelMemberInfoListener
import com.cyrovio.imsdk.interfaces.IChannelMemberListResult
import com.cyrovio.imsdk.interfaces.IGetChannelInfo
import com.cyrovio.imsdk.interfaces.IGetChannelMemberInfo
import com.cyrovio.imsdk.interfaces.IGetChannelMemberList
import com.cyrovio.imsdk.interfaces.IGetIpAndPort
import com.cyrovio.imsdk.interfaces.IGetSocketIpAndPortListener
import com.cyrovio.imsdk.interfaces.IMessageStoreBeforeIntercept
import com.cyrovio.imsdk.interfaces.IRefreshChannelAvatar
import com.cyrovio.imsdk.interfaces.ISyncChannelMembers
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgBack
import com.cyrovio.imsdk.interfaces.ISyncChannelMsgListener
import com.cyrovio.imsdk.interfaces.ISyncConversationChat
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener
import com.cyrovio.imsdk.interfaces.IUploadAttachmentListener
import com.cyrovio.imsdk.interfaces.IUploadMsgExtraListener
import com.cyrovio.imsdk.manager.ChannelCallbackAdapter
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent
import com.cyrovio.imsdk.msgmodel.WKVideoContent
import com.cyrovio.security.ui.SecurityCallback
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.contacts.NewFriendsComposeActivity
import com.cyrovio.uikit.search.AddFriendsComposeActivity
import com.cyrovio.uikit.user.UserDetailComposeActivity
import com.cyrovio.uikit.view.voice.LineWaveVoiceView
import com.cyrovio.uikit.view.voice.RecordAudioView
import com.xiaomi.push.g3_2
import app.chat.util.MessageListener
import common.NotificationHelper
import common.PermissionResultConsumer
import conversation.ConversationContext
import core.ApplicationHolder
import endpoint.ActionRouter
import app.sort.Callback
import group.GroupModel
import handlers.RecordAudioHandler
import handlers.RequestTransformer
import io.reactivex.rxjava3.core.Observable
import java.io.File
import java.util.UUID
import app.channel.ActionCallback
import app.channel.ChatListener
import menu.ContactsHeaderItem
import menu.MeMenuItem
import menu.ViewContainer
import app.channel.ViewHolderFactory
import model.MessageModel
import app.notifications.NotificationChannels
import org.json.JSONObject
import permission.PermissionRequester
import result.ChatCallbackSet
import result.ResultData
import result.ResultHandler
import socket.IpAndPortCallback
import upload.UploadModel
import voice.VoiceRecordHolder

/** Callback implementations shared by several features; [variant] selects the behaviour. */
class ChatCallbacks(val variant: Int) : PopupMenuItem.IClick, ActionCallback, ViewHolderFactory, ChatListener, Callback, ISyncConversationChat, ISyncChannelMsgListener, IUploadMsgExtraListener, IGetChannelInfo, IGetChannelMemberList, IGetChannelMemberInfo, IRefreshChannelAvatar, ISyncChannelMembers, IGetIpAndPort, IMessageStoreBeforeIntercept, IUploadAttachmentListener, MessageListener, ChatCallbackSet {

    /**
     * Maps variants 24 to 27 to start, end, cancel and pause; every other variant, including the
     * ones invoke and onClick use, resumes the handler.
     */
    override fun notifyHandler(handler: ResultHandler, data: ResultData) {
        when (variant) {
            24 -> handler.onStart(data)
            25 -> handler.onEnd(data)
            26 -> handler.onCancel(data)
            27 -> handler.onPause()
            else -> handler.onResume()
        }
    }

    /**
     * Returns true for any scan whose type is "userInfo", even when no user screen is opened, so
     * the caller treats it as handled; other types return false. A map with no "type" key throws
     * at the !! below.
     */
    override fun onScanResult(map: HashMap<String, Any>): Boolean {
        val obj = map["type"]!!
        if (obj.toString() == "userInfo") {
            val data = map["data"] as JSONObject?
            if (data != null && data.has("uid")) {
                // optString yields an empty string for a missing vercode, so the profile screen
                // can still open with only a uid.
                val uid = data.optString("uid")
                val vercode = data.optString("vercode")
                if (!TextUtils.isEmpty(uid)) {
                    val holder = AppContextHolder.instance
                    // The application context is not an Activity, which is why the intent needs
                    // FLAG_ACTIVITY_NEW_TASK before it is started.
                    val intent = Intent(holder.appRef.get() as Context, UserDetailComposeActivity::class.java)
                    intent.putExtra("uid", uid)
                    intent.putExtra("vercode", vercode)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    (holder.appRef.get() as Application).startActivity(intent)
                }
            }
            return true
        }
        return false
    }

    override fun onFunctionClick(conversationContext: ConversationContext) {
        var requestItems = arrayOf("android.permission.READ_EXTERNAL_STORAGE")
        // From API 33, Android replaced READ_EXTERNAL_STORAGE with separate image, video and audio
        // media permissions, so the request list is swapped.
        if (Build.VERSION.SDK_INT >= 33) {
            requestItems = arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO")
        }
        // The conversation context must be a ChatDetailActivity; any other implementation throws a
        // ClassCastException here.
        val act = conversationContext as ChatDetailActivity
        val message = String.format(act.getString(R.string.album_permissions_desc), act.getString(R.string.app_name))
        val callback = ConversationAction(conversationContext, 18)
        val permission2 = PermissionRequester()
        val supportFragmentManager = act.supportFragmentManager
        permission2.fragmentProvider = g3_2(permission2, supportFragmentManager)
        // Emits one trigger value through the permission transformer, and the consumer shows the
        // album rationale message or runs the callback depending on the result.
        Observable.just(PermissionRequester.TRIGGER)
            .compose(RequestTransformer(permission2, requestItems, 12))
            .subscribe(PermissionResultConsumer(act, message, callback))
    }

    override fun getIP(listener: IGetSocketIpAndPortListener?) {
        // Delegates the socket address lookup; the listener is passed on unchanged, null included.
        MessageModel.instance.fetchSocketAddress(IpAndPortCallback(listener, 12))
    }

    /**
     * Result depends on the variant: menu entries, headers, a plugin, view containers, search
     * shortcuts, or null for the variants that only cause side effects.
     */
    override fun invoke(o1: Any?): Any? {
        val holder = AppContextHolder.instance
        return when (variant) {
            // personal_center_currency: the me tab's general settings entry (通用).
            19 -> MeMenuItem("currency", R.drawable.ic_l8_me_setting, (holder.appRef.get() as Application).getString(R.string.currency), {
                openFromApp(holder.getContext(), "com.cyrovio.uikit.setting.SettingComposeActivity")
            })
            // personal_center_new_msg_notice: the me tab's new-message notices entry.
            27 -> MeMenuItem("new_msg_notice", R.drawable.ic_l8_me_notice, (holder.appRef.get() as Application).getString(R.string.new_msg_notification), {
                openFromApp(holder.getContext(), "com.cyrovio.uikit.setting.MsgNoticeComposeActivity")
            })
            // exit_login (the account cancelled, five wrong lock passwords, this device deleted): signs out as the settings' logout does.
            1 -> SecurityCallback.logout()
            // A web-login entry in the me tab, with no key argument unlike the other MeMenuItem
            // entries.
            4 -> MeMenuItem(R.drawable.ic_l8_me_pc, (holder.appRef.get() as Application).getString(R.string.web_login), AmountFieldContent(26))
            // Its click target is ChatCallbacks(1), whose onClick falls into the else branch and
            // opens the new-friends screen.
            5 -> ContactsHeaderItem("friend", R.mipmap.icon_new_friend, (holder.appRef.get() as Application).getString(R.string.new_friends), ChatCallbacks(1))
            // The chat kit's entry of login_menus (kind 5 is the contacts header): nothing of its own runs at sign-in.
            28 -> channel.ChannelPlugin("chat")
            // syncExtraMsg (a CMD param or a channel) syncs the channel's message extras; else the saved-groups header.
            6 -> if (o1 is JSONObject || o1 is WKChannel) syncChannelExtras(o1) else ContactsHeaderItem("group", R.mipmap.icon_groups, (holder.appRef.get() as Application).getString(R.string.saved_groups), AmountFieldContent(28))
            // The argument must be a ChatDetailActivity; the recorder singleton is filled with the
            // inflated views, the tip strings and a handler before the container is returned.
            7 -> {
                val conversationContext = o1 as ConversationContext
                val recorder = VoiceRecordHolder.recorder
                val context: Context = conversationContext as ChatDetailActivity
                val itemView = LayoutInflater.from(context).inflate(R.layout.frag_recording_voice_layout, null)
                recorder.f = itemView.findViewById<RecordAudioView>(R.id.ivRecording)
                recorder.g = itemView.findViewById<TextView>(R.id.record_tips)
                recorder.h = itemView.findViewById<LinearLayout>(R.id.pp_layout_cancel)
                // Throws if the layout has no waveVoiceView, because the color calls below need
                // it.
                val waveVoiceView = itemView.findViewById<LineWaveVoiceView>(R.id.waveVoiceView)!!
                recorder.i = waveVoiceView
                waveVoiceView.setTextColor(-11623178)
                (recorder.i as LineWaveVoiceView).setLineColor(-11623178)
                (recorder.f as RecordAudioView).setRecordAudioListener(RecordAudioHandler(conversationContext))
                recorder.b = arrayOf(context.getString(R.string.press_talk), context.getString(R.string.hold_to_record))
                // Looper.myLooper() is null on a thread without a looper, so this branch must be
                // called from the main thread or another looper thread, or it throws here.
                recorder.c = Handler(Looper.myLooper()!!)
                ViewContainer(itemView)
            }
            8 -> {
                ViewContainer(null)
            }
            // search_message_with_member / _with_img: the chat search's shortcuts (ChatViewHandler(29) opens them).
            9, 11 -> (o1 as? WKChannel)?.let { chatSearchMenu(it, if (variant == 9) 1 else 2) }
            // Variant 9 gives the member search (mode 1), which is null for non-group chats, and
            // variant 11 gives the image search (mode 2); a non-channel argument yields null.
            10 -> {
                // search_message_with_date: asked with the chat's channel; a String is the call invite below.
                if (o1 is WKChannel) return chatSearchMenu(o1, 0)
                // Starts the incoming-call alert; any other argument type only returns null.
                if (o1 is String) {
                    var notificationName = ""
                    val channel = f0_2.p(o1, 1)
                    if (channel != null) {
                        // Shows the channel's remark when one is set, otherwise its name; when no
                        // channel is found, the title stays an empty string.
                        notificationName = if (TextUtils.isEmpty(channel.channelRemark)) channel.channelName else channel.channelRemark
                    }

                    val app = ApplicationHolder.instance
                    val vibrator = app.e().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // A repeat index of 0 replays the pattern (no delay, 1000 ms on, 1000 ms off)
                    // from its start, so vibration continues until the default branch below
                    // cancels it.
                    vibrator.vibrate(longArrayOf(0, 1000, 1000), 0, AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build())

                    val ctx = holder.getContext()
                    val title = app.e().getString(R.string.invite_call)
                    // Tapping the notification opens the shell activity by class name within this
                    // package.
                    val intent = Intent().setClassName(ctx.packageName, "com.cyrovio.L8ShellActivity")
                    val nb = NotificationHelper.createNotificationBuilder(ctx, NotificationChannels.newRtcChannel,
                        notificationName, title, intent)
                    nb.setSmallIcon(R.mipmap.ic_logo)
                    val notification = nb.build()
                    val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    // Notification id 2 is the value the default branch cancels, so both must stay
                    // the same.
                    nm.notify(2, notification)
                }
                null
            }
            else -> {
                (ApplicationHolder.instance.e().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).cancel()
                val ctx = holder.getContext()
                val nm = ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                nm.cancel(2)
                null
            }
        }
    }

    /**
     * Decides whether a message is stored. Only type 20 messages are ever dropped, and only when
     * their channel's remote extras contain a "screenshot" value that is zero or not a number; a
     * missing key or channel keeps the message.
     */
    override fun isSaveMsg(msg: WKMsg?): Boolean {
        if (msg != null && msg.type == 20) {
            val channel = WKIM.getInstance().channelManager.getChannel(msg.channelID, msg.channelType)
            if (channel != null && channel.remoteExtraMap != null
                && channel.remoteExtraMap.containsKey("screenshot")
            ) {
                // For example, screenshot 1 returns true (stored), screenshot 0 returns false, and
                // a string value counts as 0 and returns false.
                return ((channel.remoteExtraMap["screenshot"] as? Number)?.toInt() ?: 0) != 0
            }
        }
        return true
    }

    override fun onClick() {
        val holder = AppContextHolder.instance
        when (variant) {
            // Variant 0 opens the add-friends search; every other variant opens the new-friends
            // list.
            0 -> {
                val intent = Intent(holder.appRef.get() as Context, AddFriendsComposeActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                (holder.appRef.get() as Application).startActivity(intent)
            }
            else -> {
                val context = holder.appRef.get() as Context
                val intent = f0_2.l(context, "context", context, NewFriendsComposeActivity::class.java)
                // Only a non-Activity context needs a new task to start an activity.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        }
    }

    /**
     * Starts a background fetch of the channel and returns null, telling the SDK that no channel
     * is available synchronously.
     */
    override fun onGetChannelInfo(channelID: String?, channelType: Byte, listener: IChannelInfoListener?): WKChannel? {
        ChannelFetcher.instance.fetchChannelInfo(channelID, channelType, null)
        return null
    }

    override fun onRefreshChannelAvatar(channelID: String?, channelType: Byte) {
        // A fresh random key with the dashes removed (32 hex characters) makes image loaders treat
        // the avatar as a new resource.
        val cacheKey = UUID.randomUUID().toString().replace("-", "")
        val cacheDir = AppConfig.avatarCacheDir
        // Cache path is the directory, then the channel type, "_" and the ID; for example, type 2
        // and ID "g1" give "<dir>2_g1".
        val key = cacheDir + channelType + "_" + channelID
        val avatarCacheFile = File(key)
        if (avatarCacheFile.exists()) {
            avatarCacheFile.delete()
        }
        // The stale file is deleted before the key is replaced, so the refreshed channel cannot
        // reload the old image from disk.
        WKIM.getInstance().channelManager.updateAvatarCacheKey(channelID, channelType, cacheKey)
        val channel = WKIM.getInstance().channelManager.getChannel(channelID, channelType)
        if (channel != null) {
            WKIM.getInstance().channelManager.setRefreshChannel(channel, true)
        }
    }

    override fun onResult(channelID: String?, channelType: Byte, memberUID: String?, listener: IChannelMemberInfoListener?): WKChannelMember? {
        // Fetches the member as a personal (type 1) channel keyed by their UID, and the adapter
        // reports it to the listener for the original channel; null is returned because the answer
        // arrives later. A null listener throws at the !!.
        ChannelFetcher.instance.fetchChannelInfo(memberUID, 1, ChannelCallbackAdapter(channelID, channelType, listener!!, 6))
        return null
    }

    override fun onSyncChannelMembers(channelID: String?, channelType: Byte) {
        // Only group channels (type 2) with a non-empty ID sync members; all other calls do
        // nothing.
        if (!TextUtils.isEmpty(channelID) && channelType.toInt() == 2) {
            GroupModel.instance.syncGroupMembers(channelID, null)
        }
    }

    override fun onUpload(msgEit: WKMsgExtra?) {
        // A null extra throws at the !!; when the message is not stored locally, the edit is sent
        // with sequence 0.
        val msg = WKIM.getInstance().msgManager.getWithMessageID(msgEit!!.messageID)
        val messageSeq = msg?.messageSeq ?: 0
        MessageModel.instance.editMessage(msgEit.messageID, messageSeq, msgEit.channelID, msgEit.channelType, msgEit.contentEdit)
    }

    override fun onUploadAttachmentListener(msg: WKMsg?, uploadAttacResultListener: IUploadAttacResultListener?) {
        // Media types share one rule: an existing remote URL counts as uploaded, a local path is
        // uploaded first, and with neither the listener gets a failure.
        when (msg!!.type) {
            2, 3, 4, 6, 8 -> {
                val baseContentMsgModel = msg.baseContentMsgModel as WKMediaMessageContent?
                if (!TextUtils.isEmpty(baseContentMsgModel!!.url)) {
                    uploadAttacResultListener!!.onUploadResult(true, baseContentMsgModel)
                } else if (!TextUtils.isEmpty(baseContentMsgModel.localPath)) {
                    UploadModel.instance.uploadFile(msg.channelID, msg.channelType, baseContentMsgModel.localPath,
                        j0_2(baseContentMsgModel, 9, msg, uploadAttacResultListener))
                } else {
                    uploadAttacResultListener!!.onUploadResult(false, baseContentMsgModel)
                }
            }
            // Videos need both a cover URL and a video URL to count as uploaded; a missing cover
            // is uploaded first from its local path through the cover callback.
            5 -> {
                val baseContentMsgModel = msg.baseContentMsgModel as WKVideoContent?
                if (!TextUtils.isEmpty(baseContentMsgModel!!.cover) && !TextUtils.isEmpty(baseContentMsgModel.url)) {
                    uploadAttacResultListener!!.onUploadResult(true, baseContentMsgModel)
                } else if (TextUtils.isEmpty(baseContentMsgModel.cover)) {
                    UploadModel.instance.uploadFile(msg.channelID, msg.channelType, baseContentMsgModel.coverLocalPath,
                        VideoCoverUploadCallback(baseContentMsgModel, msg, uploadAttacResultListener))
                } else if (!TextUtils.isEmpty(baseContentMsgModel.localPath)) {
                    UploadModel.instance.uploadFile(msg.channelID, msg.channelType, baseContentMsgModel.localPath,
                        j0_2(baseContentMsgModel, 9, msg, uploadAttacResultListener))
                } else {
                    uploadAttacResultListener!!.onUploadResult(false, baseContentMsgModel)
                }
            }
            else -> {
            }
        }
    }

    override fun request(channelID: String?, channelType: Byte, searchKey: String?, page: Int, size: Int, result: IChannelMemberListResult?) {
        // The channel type is not forwarded; member paging and search go to GroupModel by channel
        // ID only.
        GroupModel.instance.getChannelMembers(channelID, searchKey, page, size, result)
    }

    override fun syncChannelMsgs(
        channelID: String?,
        channelType: Byte,
        startMsgSeq: Long,
        endMsgSeq: Long,
        limit: Int,
        pullMode: Int,
        back: ISyncChannelMsgBack?
    ) {
        // Passes the sequence range, limit and pull mode through unchanged; MessageModel reports
        // to back.
        MessageModel.instance.syncChannelMsgs(channelID, channelType, startMsgSeq, endMsgSeq, limit, pullMode, back)
    }

    override fun syncConversationChat(conversationLastMsgs: String?, msgType: Int, timestamp: Long, listener: ISyncConversationChatBack?) {
        // Conversation sync is delegated as is, with the last-messages string and timestamp passed
        // through.
        MessageModel.instance.syncConversation(conversationLastMsgs, msgType, timestamp, listener)
    }

    override fun onClick(position: Int) {
        // Only the item at position 1 acts, dispatching the chat-password setup action; other
        // positions are ignored.
        if (position == 1) {
            ActionRouter.instance.dispatch(null, "show_set_chat_pwd")
        }
    }

    /** The message extras (edits, revokes, read counts) of the channel a CMD param or channel names, fetched and stored. */
    private fun syncChannelExtras(o1: Any): Any? {
        // A channel gives its ID and type directly; a JSON param reads "channel_id" and
        // "channel_type", defaulting to personal type 1.
        val channelId = if (o1 is WKChannel) o1.channelID else (o1 as JSONObject).optString("channel_id")
        val channelType = if (o1 is WKChannel) o1.channelType else (o1 as JSONObject).optInt("channel_type", 1).toByte()
        // An empty ID skips the sync; in both cases null is returned, so invoke's variant 6 yields
        // null for these arguments.
        if (!TextUtils.isEmpty(channelId)) ImSyncManager.getInstance().syncExtraMsgs(channelId, channelType)
        return null
    }

    /**
     * A search shortcut of the chat [channel] shown on its record search page: mode 0 by date, 1 by
     * group member (groups only), 2 by image, as ChatViewHandler's ChatMenu branch reads them.
     */
    private fun chatSearchMenu(channel: WKChannel, mode: Int): ChatMenu? {
        // The member search makes sense only in groups, so any non-group channel gets no shortcut.
        if (mode == 1 && channel.channelType.toInt() != 2) return null
        val app = AppContextHolder.instance.appRef.get() as Application
        val title = app.getString(
            when (mode) {
                0 -> R.string.chat_search_date
                1 -> R.string.chat_search_member
                else -> R.string.image
            }
        )
        return ChatMenu(title, ChatMenuCallback(mode, channel))
    }

    /** Starts a screen of the app by class name from the application context (a new task there). */
    private fun openFromApp(context: Context, className: String) {
        // Starting by class name within the context's own package avoids compile-time references
        // to the settings screens.
        val intent = Intent().setClassName(context.packageName, className)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
