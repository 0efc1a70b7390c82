package com.cyrovio.security.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import android.widget.Toast
import app.AppContextHolder
import app.chat.util.BottomSheetDialogs
import app.chat.util.FileSaveCallback
import app.chat.util.MessageListener
import app.jobs.ChannelManager2
import app.net.api.ErrorCallback
import app.sort.Callback
import app.sort.ConstantsHolder
import com.cyrovio.base.base.WKBaseModel
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.config.AppConfigStore
import com.cyrovio.base.entity.PopupMenuItem
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKCMD
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.google.android.material.imageview.ShapeableImageView
import kotlin.jvm.internal.Ref
import prinonor.ui.PinnedCallback
import zenbetia.PinnedCmdListener
import zenbetia.PinnedDeleteListener
import zenbetia.PinnedDialogClickListener
import zenbetia.PinnedNextClickListener
import zenbetia.PinnedRefreshListener
import app.channel.ActionCallback
import app.channel.MenuItem2
import channel.ChannelPlugin
import date.DateFormatter
import pinned.message.PinnedMessageApi
import pinned.message.PinnedOpCallback

/**
 * The security module's handlers, told apart by [kind]: endpoint handlers registered by
 * TSApplication (9-11, 15, 18-22, 24-29), result callbacks of the security screens (0-2, 4-7, 17)
 * and of a pin (20).
 */
class SecurityCallback(val kind: Int) : Callback, ErrorCallback, MessageListener, FileSaveCallback {

    /** Endpoint calls. */
    override fun invoke(value: Any?): Any? {
        val app = AppContextHolder.instance.getContext()
        return when (kind) {
            // show_pc_login_view: the PC/web login screen, from the me tab.
            9 -> open(value, "com.cyrovio.login.ui.PCLoginViewComposeActivity")
            // show_web_login_desc: how to sign in on the web.
            10 -> open(value, "com.cyrovio.login.ui.WKWebLoginComposeActivity")
            // choose_area_code: the country code list.
            11 -> open(value, "com.cyrovio.login.ui.ChooseAreaCodeComposeActivity")
            // stickers (wk_db_menus): the module keeps no tables of its own.
            15 -> null
            // add_security_module / is_register_pin_msg_module: the module is present.
            18 -> true
            // pin_message_item (wk_chat_popup_item): pin or unpin the long-pressed message.
            19 -> {
                val msg = value as? WKMsg ?: return null
                PopupMenuItem(app.getString(R.string.pin_message), R.mipmap.msg_pinnedlist, PinClick(msg))
            }
            // pin_message_toggle: pins the message in its channel.
            20 -> {
                val msg = value as? WKMsg ?: return null
                pinMessage(msg)
                null
            }
            // get_pinned_message_view: the chat's pinned bar.
            21 -> pinnedView(value as? Activity)
            // login_menus: once a sign-in completes, the security state starts fresh: the chat and
            // lock passwords have all their tries and no lock screen is pending from an earlier session.
            22 -> ChannelPlugin("security", ActionCallback {
                val store = AppConfigStore.getInstance()
                store.putInt("wk_chat_pwd_count", 3)
                store.putInt("lock_screen_pwd_count", 5)
                store.editor.remove("lock_start_time").apply()
            })
            // show_open_notification_dialog: asks to turn notifications on when they are off.
            24 -> {
                showOpenNotificationDialog(value as? Context)
                null
            }
            // wk_logout: the push registration of this device ends with the session.
            25 -> {
                ChannelManager2.manager.stop()
                null
            }
            // push_update_device_badge: the unread count shown on the launcher icon.
            26 -> {
                ChannelManager2.manager.updateBadge((value as? Number)?.toInt() ?: 0)
                null
            }
            // security (personal_center): the security and privacy entry of the me tab.
            27 -> MenuItem2(
                "security", 0, 0, app.getString(R.string.security_privacy),
                { open(null, "com.cyrovio.security.ui.SecurityPrivacyComposeActivity") },
            )
            // show_set_chat_pwd: the chat password screen.
            28 -> open(value, "com.cyrovio.security.ui.ChatPwdComposeActivity")
            // chow_check_lock_screen_pwd: the lock screen, when it is due.
            29 -> {
                if (isLockScreenDue()) {
                    open(null, "com.cyrovio.security.ui.CheckLockScreenPwdComposeActivity")
                }
                null
            }
            else -> null
        }
    }

    /** Results of the security requests: the server's status and message. */
    override fun notifyError(errCode: Int, errMsg: String?) {
        when (kind) {
            // 17: the pins of a channel were cleared; the chat hides its pinned bar.
            17 -> if (errCode == 200) {
                ConstantsHolder.lock.invoke(null, "hide_pinned_view")
            } else {
                toast(errMsg)
            }
            else -> if (errCode != 200) toast(errMsg)
        }
    }

    /** The code check of the lock screen password (PasswordUiCallback). */
    fun onResult(code: Int, msg: String?) {
        if (code == 200) {
            if (kind == 1) {
                // The code was right: the user may now set a new lock screen password.
                open(null, "com.cyrovio.security.ui.LockScreenPwdComposeActivity")
            }
        } else {
            toast(msg)
        }
    }

    /** A file (avatar, QR code) was saved. */
    override fun onSaved(path: String) {
        toast(AppContextHolder.instance.getContext().getString(R.string.saved_album))
    }

    /** The buttons of a confirm dialog: 1 is the confirm button. */
    override fun onClick(index: Int) {
        if (index != 1) return
        when (kind) {
            // 4: the logout confirm of the settings screen.
            4 -> logout()
        }
    }

    private class PinClick(val msg: WKMsg) : PopupMenuItem.IClick {
        override fun onClick() {
            ConstantsHolder.lock.invoke(msg, "pin_message_toggle")
        }
    }

    companion object {
        private fun toast(msg: String?) {
            if (msg.isNullOrEmpty()) return
            val toast = Toast.makeText(AppContextHolder.instance.getContext(), msg, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.TOP, 0, 400)
            toast.show()
        }

        /** Opens a screen by name; from a non-activity context it gets a task of its own. */
        private fun open(from: Any?, className: String): Any? {
            val context = from as? Context ?: AppContextHolder.instance.getContext()
            val intent = Intent().setClassName(context.packageName, className)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            return null
        }

        /**
         * The lock screen is due when a lock screen password is set, the app was away at least
         * lock_after_minute minutes (lock_start_time, saved when it went to the background), and
         * the return is not from the system album opened by the app itself.
         */
        @JvmStatic
        fun isLockScreenDue(): Boolean {
            val holder = AppContextHolder.instance
            if (holder.openSystemAlbum) {
                holder.openSystemAlbum = false
                return false
            }
            if (!holder.lockEnabled) return false
            val user = AppConfig.getUserInfo()
            if (AppConfig.getToken().isEmpty() || user.lock_screen_pwd.isNullOrEmpty()) return false
            val start = AppConfigStore.getInstance().preferences.getLong("lock_start_time", 0L)
            if (start <= 0L) return false
            val away = DateFormatter.currentTime() - start
            return away >= user.lock_after_minute * 60L
        }

        private fun pinMessage(msg: WKMsg) {
            val body: MutableMap<String, Any> = HashMap()
            body["message_id"] = msg.messageID
            body["message_seq"] = msg.messageSeq
            body["channel_id"] = msg.channelID
            body["channel_type"] = msg.channelType
            // The chats show the change on the CMD "syncPinnedMessage"; kind 20 tells a refusal.
            WKBaseModel().request(WKBaseModel.createService(PinnedMessageApi::class.java).pinMessage(body), PinnedOpCallback(SecurityCallback(20)))
        }

        /**
         * The chat's pinned bar: the sender's avatar, text and time of one pin of the channel (the
         * chat shows it on "show_pinned_view"). Its CMD listener syncs the pins whenever they
         * change (and once now), its message listeners drop a pin deleted or revoked; a tap shows
         * the next pin, the icon unpins a single pin or opens the list.
         */
        private fun pinnedView(host: Activity?): View? {
            val chat = host as? ChatDetailActivity ?: return null
            val density = host.resources.displayMetrics.density
            val avatar = ShapeableImageView(host)
            val title = TextView(host)
            val text = TextView(host)
            val time = TextView(host)
            val icon = AppCompatImageView(host)
            title.text = host.getString(R.string.pinned_message)
            text.maxLines = 1
            val position = object : PinnedCallback {
                override fun showPosition(position: Int, total: Int) {
                    title.text = host.getString(R.string.pinned_message) + if (total > 1) " ${position + 1}/$total" else ""
                }
            }
            val pins = Ref.ObjectRef<ArrayList<WKMsg>>().apply { element = ArrayList() }
            val current = Ref.ObjectRef<String>().apply { element = "" }
            val listener = PinnedCmdListener(chat, pins, icon, current, avatar, text, time, position)
            WKIM.getInstance().cmdManager.addCmdListener("pinned_message_view", listener)
            val msgs = WKIM.getInstance().msgManager
            msgs.addOnDeleteMsgListener("pinned_message_view", PinnedDeleteListener(pins, current, avatar, text, time, position, chat))
            msgs.addOnRefreshMsgListener("pinned_message_view", PinnedRefreshListener(pins, current, avatar, text, time, position, chat))
            val lines = LinearLayout(host)
            lines.orientation = LinearLayout.VERTICAL
            lines.addView(title)
            lines.addView(text)
            lines.addView(time)
            val bar = LinearLayout(host)
            val pad = (12 * density).toInt()
            bar.setPadding(pad, pad / 2, pad, pad / 2)
            bar.gravity = Gravity.CENTER_VERTICAL
            bar.addView(avatar, LinearLayout.LayoutParams((36 * density).toInt(), (36 * density).toInt()))
            bar.addView(lines, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f).apply { marginStart = pad })
            bar.addView(icon, LinearLayout.LayoutParams((24 * density).toInt(), (24 * density).toInt()))
            bar.setOnClickListener(PinnedNextClickListener(pins, current, avatar, text, time, position, chat))
            icon.setOnClickListener {
                if (pins.element.size != 1) {
                    val intent = Intent().setClassName(host.packageName, "com.cyrovio.pinned.message.ui.PinnedMessageListComposeActivity")
                    intent.putExtra("channel_id", chat.channel.channelID)
                    intent.putExtra("channel_type", chat.channel.channelType)
                    host.startActivity(intent)
                } else BottomSheetDialogs.showConfirmDialog(
                    host, host.getString(R.string.pinned_message), host.getString(R.string.unpin_message), true,
                    host.getString(R.string.cancel), host.getString(R.string.sure), 0, PinnedDialogClickListener(chat),
                )
            }
            listener.onMsg(WKCMD("syncPinnedMessage", null))
            return bar
        }

        private fun showOpenNotificationDialog(context: Context?) {
            val ctx = context ?: return
            if (ChannelManager2.manager.notificationsEnabled()) return
            BottomSheetDialogs.showConfirmDialog(
                ctx, ctx.getString(R.string.phone_notice_close), ctx.getString(R.string.notification_permission_notice, ctx.getString(R.string.app_name)),
                true, ctx.getString(R.string.cancel), ctx.getString(R.string.go_to_setting), 0,
            ) { index ->
                if (index == 1) {
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, ctx.packageName)
                    if (ctx !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    ctx.startActivity(intent)
                }
            }
        }

        /**
         * Logs the user out: the push registration ends, the IM connection closes, the stored
         * user and token are dropped, and the app restarts at its first screen.
         */
        @JvmStatic
        fun logout() {
            ConstantsHolder.lock.invoke(null, "wk_logout")
            WKIM.getInstance().getConnectionManager().disconnect(true)
            AppConfig.saveUserInfo(null)
            ConstantsHolder.lock.invoke(0, "main_show_home_view")
        }
    }
}
