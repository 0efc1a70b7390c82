/*
 * One class implements many callback interfaces, and each override casts owner and payload to the
 * types that callback expects before acting on them. A caller must build it with objects that
 * match the interface it is handed to, or the casts throw ClassCastException. Only execute reads
 * kind: 11 deletes a batch of event rows, and any other value records counts of dropped events.
 * The other callbacks show an app authorization dialog, load events with their metadata, remove a
 * device, cancel a transition, open a settings page, forward a message and request storage
 * permissions.
 */
package app.ui

import app.chat.util.MessageListener as ClickCallback
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.camera.core.impl.t0_2
import androidx.camera.core.impl.u0_2
import androidx.core.os.CancellationSignal
import androidx.fragment.app.FragmentActivity
import app.image.PictureHelper as MediaSupportHelper
import cb.JsCallback
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.cyrovio.base.act.PlayVideoActivity
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.AppInfo
import com.cyrovio.base.entity.BottomSheetItem
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKSendOptions
import com.cyrovio.security.entity.DeviceEntity
import com.cyrovio.security.ui.device.DeviceManageComposeActivity
import com.cyrovio.wallet.ui.redpacket.RedPacketClickListener2
import com.xiaomi.mipush.sdk.l_2
import com.xiaomi.push.a0_2
import com.xiaomi.push.g3_2
import com.xiaomi.push.m0_2
import d8.MessageBar
import app.jobs.PermissionTransformer
import app.net.api.ResponseCallback as ResultCallback
import io.reactivex.rxjava3.core.Observable
import mc.DevicePresenter
import mc.DeviceView
import app.chat.util.ActionSheet
import app.channel.ResultListener as ChooseChatListener
import app.chat.util.PermissionSubscriber
import app.chat.util.UiUtils2
import chat.ui.AuthConfirmListener
import app.sort.ActionDispatcher

/**
 * Shared callback whose behaviour depends on [kind] and on the types of [owner] and [payload].
 */
class MultiCallback(
    val owner: Any?,
    val payload: Any?,
    val kind: Int,
) : AppInfoCallback, ResultCallback, ChooseChatListener, CancellationSignal.OnCancelListener,
    BottomSheetItem.IBottomSheetClick, ClickCallback, t0_2, x5.a_2, w5.e_2 {

    /**
     * For code 200 it builds and shows an authorization dialog over the web view activity. For any
     * other code it only toasts msg, and only when msg is not empty. On success info must be
     * non-null, because it is forced with !!.
     */
    override fun onAppInfo(code: Int, msg: String?, info: AppInfo?) {
        val activity = owner as WKWebViewActivity
        val callback = payload as JsCallback
        if (code == 200) {
            val view = LayoutInflater.from(activity).inflate(R.layout.auth_dialog_layout, activity.viewBinding.contentLayout, false)
            val appNameTv = view.findViewById<TextView>(R.id.appNameTv)!!
            val appIv = view.findViewById<AvatarView>(R.id.appIV)!!
            val nameTv = view.findViewById<TextView>(R.id.nameTv)!!
            val descTv = view.findViewById<TextView>(R.id.descTv)!!
            val avatarView = view.findViewById<AvatarView>(R.id.avatarView)!!
            // Puts the app's own name into the request description format string.
            descTv.setText(String.format(activity.getString(R.string.str_request_desc), activity.getString(R.string.app_name)))
            appIv.setSize(30f)
            appNameTv.setText(info!!.app_name)
            MediaSupportHelper.loadImageSimple(activity, AppConfig.getShowUrl(info.app_logo), appIv.imageView)
            avatarView.setSize(40f)
            // Looks up the channel keyed by the current uid and byte 1, and shows its avatar and
            // name in the dialog.
            val channel = WKIM.getInstance().channelManager.getChannel(AppConfig.getUid(), 1.toByte())
            avatarView.showAvatar(channel, false)
            nameTv.setText(channel.channelName)
            val dialog = PopupDialog(activity, true)
            dialog.customView = view
            // Cancel closes the dialog through ActionClickListener with code 1. Confirm passes
            // info, the JS callback and the dialog to AuthConfirmListener.
            view.findViewById<View>(R.id.cancelBtn)!!.setOnClickListener(ActionClickListener(dialog, 1))
            view.findViewById<View>(R.id.sureBtn)!!.setOnClickListener(AuthConfirmListener(info, callback, dialog))
            dialog.popupAnimator = a0_2()
            dialog.show()
            return
        }
        if (!TextUtils.isEmpty(msg)) {
            activity.showToast(msg)
        }
    }

    /**
     * First reads events for transportContext with config.b as the limit. It then tops up from the
     * same backend at every other priority, passing whatever count is still below that limit.
     * Finally it attaches each event's metadata rows.
     */
    override fun apply_2(o: Any?): Any? {
        val store = owner as w5.g_2
        val transportContext = payload as q5.l_2
        val database = o as SQLiteDatabase
        val config = store.d
        val events = store.e(database, transportContext, config.b)
        for (priority in Priority.values()) {
            if (priority != transportContext.c) {
                // Example: with config.b = 200 and 150 events already read, the next priority asks
                // for 50. Once 200 are read, the loop stops.
                val remaining = config.b - events.size
                if (remaining <= 0) {
                    break
                }
                val builder = q5.t_2.a()
                // A missing backend name throws NullPointerException before any further query
                // runs.
                val backendName = transportContext.a ?: throw NullPointerException("Null backendName")
                builder.a = backendName
                builder.c = priority
                builder.b = transportContext.b
                events.addAll(store.e(database, builder.a(), remaining))
            }
        }
        val hashMap = HashMap<Long, MutableSet<w5.f>>()
        // Builds a literal IN list of event ids. For example, events 4, 7 and 9 give event_id IN
        // (4,7,9).
        val sb = StringBuilder("event_id IN (")
        for (i in 0 until events.size) {
            sb.append((events[i] as w5.b_2).a)
            if (i < events.size - 1) {
                sb.append(',')
            }
        }
        sb.append(')')
        // Collects each event's name/value rows into a set keyed by event id. The finally block
        // closes the cursor even if reading fails.
        val cursor = database.query("event_metadata", arrayOf("event_id", "name", "value"), sb.toString(), null, null, null, null)
        try {
            while (cursor.moveToNext()) {
                val eventId = cursor.getLong(0)
                var metadata = hashMap[eventId]
                if (metadata == null) {
                    metadata = HashSet()
                    hashMap[eventId] = metadata
                }
                metadata.add(w5.f(cursor.getString(1), cursor.getString(2)))
            }
        } finally {
            cursor.close()
        }
        // Events with no metadata rows stay as they are. Each other event is replaced in place by
        // a copy that keeps its id and b field and has every metadata pair added to it.
        val listIterator = events.listIterator()
        while (listIterator.hasNext()) {
            val event = listIterator.next() as w5.b_2
            val eventId = event.a
            if (!hashMap.containsKey(eventId)) {
                continue
            }
            val eventBuilder = event.c.c()
            for (entry in hashMap[eventId]!!) {
                eventBuilder.a(entry.a, entry.b)
            }
            listIterator.set(w5.b_2(eventId, event.b, eventBuilder.b()))
        }
        return events
    }

    /**
     * Calls the payload listener with owner as the argument; the proxy parameter is not used.
     */
    override fun c(proxy: u0_2?) {
        val target = owner as v.d_2
        val listener = payload as t0_2
        listener.c(target)
    }

    /**
     * On success it removes the device from the activity's device list. If that device has self ==
     * 1, it dispatches exit_login instead and leaves the list unchanged. On failure it hides
     * loading and shows msg.
     */
    override fun onResponse(code: Int, msg: String?) {
        val presenter = owner as DevicePresenter
        val deviceId = payload as String?
        val viewRef = presenter.viewRef
        // If the view reference is already cleared, a success does nothing.
        if (code == 200) {
            if (viewRef.get() != null) {
                val deviceList = (viewRef.get() as DeviceView as DeviceManageComposeActivity).deviceList
                val deviceEntity = (deviceList.value as Iterable<*>).firstOrNull {
                    (it as DeviceEntity).device_id == deviceId
                } as DeviceEntity?
                if (deviceEntity != null && deviceEntity.self == 1) {
                    ActionDispatcher.instance.dispatch(null, "exit_login")
                    return
                }
                // A new list is assigned to deviceList.value rather than editing the old one. For
                // example, devices A, B and C with deviceId B leave A and C.
                val remaining = ArrayList<DeviceEntity>()
                for (item in deviceList.value as Iterable<*>) {
                    if ((item as DeviceEntity).device_id != deviceId) {
                        remaining.add(item)
                    }
                }
                deviceList.value = remaining
            }
            return
        }
        // A failure is dropped silently when the view is gone.
        val view = viewRef.get() as DeviceView? ?: return
        view.hideLoading()
        view.showError(msg)
    }

    override fun execute(): Any? {
        when (kind) {
            11 -> {
                val uploader = owner as v5.e_2
                @Suppress("UNCHECKED_CAST")
                val events = payload as Iterable<w5.b_2>
                val store = uploader.c as w5.g_2
                // Skips the DELETE when the batch is empty.
                if (events.iterator().hasNext()) {
                    val sql = "DELETE FROM events WHERE _id in " + w5.g_2.i(events)
                    store.a().compileStatement(sql).execute()
                }
                return null
            }
            else -> {
                val uploader = owner as v5.e_2
                // Each entry pairs a log source name with an Int count, recorded with reason
                // INVALID_PAYLOD. For example, an entry "a" to 3 records 3 dropped events for
                // source a.
                for (entry in (payload as HashMap<*, *>).entries) {
                    val metricsStore = uploader.i
                    val count = (entry.value as Int).toLong()
                    val reason = LogEventDropped.Reason.INVALID_PAYLOD
                    val logSource = entry.key as String
                    (metricsStore as w5.g_2).f(count, reason, logSource)
                }
                return null
            }
        }
    }

    /**
     * Cancels the transition first and then runs the completion runnable, so completion always
     * comes after the cancel.
     */
    override fun onCancel() {
        val transition = owner as q3.j0_2
        val completeRunnable = payload as androidx.fragment.app.c_2
        androidx.transition.TransitionCancel.cancel(transition)
        completeRunnable.run()
    }

    /**
     * Item 1 opens this app's details page in system settings. Every item, including 1, closes the
     * sheet afterwards.
     */
    override fun onClick(r: Int) {
        val activity = owner as FragmentActivity
        val sheet = payload as ActionSheet
        if (r == 1) {
            val intent = Intent()
            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            intent.data = Uri.parse("package:" + activity.packageName)
            activity.startActivity(intent)
        }
        sheet.close()
    }

    /**
     * Forwards the message content to each chosen channel, using each channel's own receipt
     * setting for the send. After all sends, one bar with the forward string is shown. When
     * UiUtils2.isNotEmpty rejects the list, nothing is sent or shown.
     */
    override fun onResult(list: ArrayList<*>?) {
        val activity = owner as PlayVideoActivity
        val message = payload as WKMsg
        val content = message.baseContentMsgModel
        if (UiUtils2.isNotEmpty(list)) {
            @Suppress("UNCHECKED_CAST")
            for (channel in list as ArrayList<WKChannel>) {
                // The same content object is sent to every channel, and its mention fields are
                // cleared so no mention is carried into the forward.
                content.mentionAll = 0
                content.mentionInfo = null
                val options = WKSendOptions()
                options.setting.receipt = channel.receipt
                WKIM.getInstance().msgManager.sendWithOptions(content, channel, options)
            }
            val messageBar = MessageBar.make(activity.findViewById<View>(android.R.id.content)!!, activity.getString(R.string.str_forward))
            messageBar.setListener(RedPacketClickListener2(3))
            messageBar.show()
        }
    }

    /**
     * Requests storage permissions before acting on path. Below SDK 33 it asks for the external
     * storage read/write pair, and from 33 on for the three media read permissions. Both branches
     * build the same pipeline and differ only in the permission list and the action run when
     * permission is granted.
     */
    override fun onClick() {
        val activity = owner as PlayVideoActivity
        val path = payload as String
        val format = String.format(activity.getString(R.string.file_permissions_des), activity.getString(R.string.app_name))
        val trigger = pb.d_2.b
        if (Build.VERSION.SDK_INT < 33) {
            val onGranted = l_2(activity, path, 14)
            val permissions = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            val rxPermissions = pb.d_2()
            val supportFragmentManager = activity.supportFragmentManager
            rxPermissions.a = g3_2(rxPermissions, supportFragmentManager)
            // Observable.just emits one trigger, so each click runs the permission check once and
            // passes the result to PermissionSubscriber with the explanation text.
            Observable.just(trigger).compose(PermissionTransformer(rxPermissions, permissions, 12)).subscribe(PermissionSubscriber(activity, format, onGranted))
            return
        }
        val onGranted = m0_2(activity, path, 14)
        val permissions = arrayOf("android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES")
        val rxPermissions = pb.d_2()
        val supportFragmentManager = activity.supportFragmentManager
        rxPermissions.a = g3_2(rxPermissions, supportFragmentManager)
        // Same pipeline as the pre-33 branch, using the media permission set and m0_2 as the
        // granted action.
        Observable.just(trigger).compose(PermissionTransformer(rxPermissions, permissions, 12)).subscribe(PermissionSubscriber(activity, format, onGranted))
    }
}
