package androidx.lifecycle

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Message
import android.os.PowerManager
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import androidx.appcompat.view.menu.n_2
import androidx.core.view.c0_2
import androidx.core.view.s2_2
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.load.resource.bitmap.k_2.EndOfFileException
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.Status
import com.google.android.gms.internal.cast.g4_2
import com.google.android.gms.internal.cast.z2_2
import com.google.android.gms.internal.cast.g4_2.zzln
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.internal.ScrimInsetsFrameLayout
import com.google.zxing.NotFoundException
import com.cyrovio.MainActivity
import com.cyrovio.advanced.ui.ChatBgListComposeActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.glide.ChooseMimeType
import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack
import com.cyrovio.login.ui.LoginResultCallback
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.scan.ScanResultRunnable
import com.cyrovio.uikit.user.MyHeadPortraitComposeActivity
import com.xiaomi.push.d1_2
import com.xiaomi.push.d2_2
import com.xiaomi.push.e3_2
import com.xiaomi.push.f3_2
import com.xiaomi.push.fh
import com.xiaomi.push.g3_2
import com.xiaomi.push.h3_2
import com.xiaomi.push.hr
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.service.ap
import com.xiaomi.push.v1_2
import com.xiaomi.push.v3
import image.PictureHelperHolder
import androidx.core.view.a
import androidx.core.view.b
import androidx.core.view.c
import androidx.core.view.d
import androidx.viewpager2.widget.d
import androidx.viewpager2.widget.r
import c6.d
import e7.b
import com.google.android.material.appbar.A
import com.google.android.material.bottomappbar.k
import com.google.android.material.bottomappbar.l
import com.google.android.material.bottomappbar.m
import com.google.android.material.bottomappbar.n
import com.google.android.material.bottomappbar.o
import com.google.android.material.bottomappbar.s
import com.google.android.material.bottomappbar.t
import com.google.android.material.bottomappbar.u
import com.google.android.material.bottomappbar.c
import com.google.android.material.bottomappbar.d
import com.google.android.material.internal.a
import com.google.android.material.internal.b
import com.google.android.material.internal.e
import com.google.android.material.internal.i
import com.google.android.material.internal.m
import com.google.zxing.qrcode.detector.a
import com.google.zxing.qrcode.detector.b
import d8.e
import d8.m
import d8.n
import d8.o
import image.startQuestionActivity
import o8.a
import o8.b
import q5.a
import q5.c
import app.image.ResultCallback
import app.image.SelectedMedia
import login.api.LoginPresenter
import ui.PermissionResultListener
import upload.UploadManager
import util.ClickHandler
import app.chat.util.UiUtils2
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Date
import java.util.Objects
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import org.json.JSONException

/**
 * One adapter for many callback interfaces. Each method casts delegate to the type its caller
 * supplies, so a mismatched delegate fails with ClassCastException. kind selects the branch in w,
 * onPermissionResult and onResult2.
 */
public class r1 public constructor(public val kind: Int, public var delegate: Any? = null) : k2.u_2,
        e7.e_2<Any?>,
        e7.c_2<Any?>,
        t4.a_2,
        com.bumptech.glide.load.resource.bitmap.k_2,
        j6.l_2,
        c0_2,
        com.google.android.material.internal.k0_2,
        com.google.android.material.button.a_2,
        z7.a_2,
        n_2,
        PermissionResultListener,
        ClickHandler,
        ResultCallback,
        IGetOrSyncHistoryMsgBack,
        h6.k_2<Any, Any> {

    /**
     * Same as the primary constructor with the arguments in reverse order.
     */
    public constructor(target: Any?, kind: Int) : this(kind, target)

    public constructor(store: s1_2, factory: o1_2, defaultCreationExtras: a3.b_2) : this(0, v3(store, factory, defaultCreationExtras))

    public constructor(context: Context) : this(3, c4.e_2(context, 0))

    override fun q() {
    }

    /**
     * Passes the launch task on with the name "launchApplication".
     */
    override fun onComplete(task: e7.g_2<Any?>) {
        c6.c_2.g((delegate as c6.s).g as c6.c_2, "launchApplication", task)
    }

    /**
     * Sets up Cast analytics from the flags in the bundle. If neither flag is set, the logger is
     * built but nothing is registered.
     */
    override fun onSuccess(result: Any?) {
        val callback = delegate as c6.b_2
        val bundle = result as Bundle
        val context: Context = callback.a
        val apiClient = callback.f
        val castOptions = callback.c
        val sessionHolder = callback.j
        val castContext = callback.g
        val analyticsLogger = com.xiaomi.push.n1_2()
        analyticsLogger.c = castOptions
        analyticsLogger.d = sessionHolder
        analyticsLogger.e = castContext
        analyticsLogger.b = 1
        analyticsLogger.a = UUID.randomUUID().toString()
        val clientAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_SESSION_ANALYTICS_ENABLED")
        val usageAnalyticsEnabled = bundle.getBoolean("com.google.android.gms.cast.FLAG_CLIENT_FEATURE_USAGE_ANALYTICS_ENABLED")
        if (clientAnalyticsEnabled || usageAnalyticsEnabled) {
            val packageName = context.packageName
            // One preferences file per app package holds all analytics state below.
            val prefsName = packageName + ".client_cast_analytics_data"
            val uploadMode = bundle.getLong("com.google.android.gms.cast.FLAG_FIRELOG_UPLOAD_MODE")
            // Upload mode 0 maps to 1; any other value maps to 2.
            analyticsLogger.b = if (uploadMode == 0L) 1 else 2
            q5.v_2s.b(context)

            analyticsLogger.f_2 = q5.v_2s.a().c(o5.a_2.e).a("CAST_SENDER_SDK", n5.c_2.of("proto"), com.google.android.gms.internal.cast.b_2.b)
            val sharedPreferences = context.applicationContext.getSharedPreferences(prefsName, 0)
            if (clientAnalyticsEnabled) {
                val keys = arrayOf(
                        "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_ERROR",
                        "com.google.android.gms.cast.DICTIONARY_CAST_STATUS_CODES_TO_APP_SESSION_CHANGE_REASON"
                )
                val builder = com.google.android.material.bottomsheet.e_2.b()
                builder.d = h6.m_2(apiClient, keys, 0)
                builder.e = arrayOf<Feature>(com.google.android.gms.cast.n_2.c)
                builder.c = false
                builder.b = 8426
                val task = apiClient.c(0, builder.a())
                val listener = com.google.android.gms.internal.cast.n_2(analyticsLogger, packageName, sharedPreferences)
                task.d(e7.i_2.a, listener)
            }
            if (usageAnalyticsEnabled) {
                com.google.android.gms.common.internal.t_2.j(sharedPreferences)
                // The reporter is a process-wide singleton created once under the class lock.
                // Later calls reuse it with the preferences and logger it was first built with.
                val usageReporter = synchronized(g4_2::class.java) {
                    if (g4_2.k == null) {
                        g4_2.k = g4_2(sharedPreferences, analyticsLogger, packageName)
                    }
                    g4_2.k
                }
                val reporterPackage = usageReporter.c
                val usagePrefs = usageReporter.b
                val storedSdkVersion = usagePrefs.getString("feature_usage_sdk_version", null)
                val storedPackageName = usagePrefs.getString("feature_usage_package_name", null)
                val detectedFeatures = usageReporter.f
                detectedFeatures.clear()
                val reportedFeatures = usageReporter.g
                reportedFeatures.clear()
                usageReporter.h = 0L
                val sdkVersion = g4_2.j
                // Stored feature timestamps are trusted only if written by the same SDK version
                // for the same package. Otherwise every timestamp key and the last report time are
                // wiped and the current version and package are recorded.
                if (sdkVersion == storedSdkVersion && reporterPackage == storedPackageName) {
                    usageReporter.h = usagePrefs.getLong("feature_usage_last_report_time", 0L)
                    val now = System.currentTimeMillis()
                    val expiredKeys = HashSet<String>()
                    for (key in usagePrefs.all.keys) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            // A timestamp of 0 is never treated as expired.
                            val timestamp = usagePrefs.getLong(key, 0L)
                            // entries older than 14 days are dropped
                            if (timestamp != 0L && now - timestamp > 1209600000L) {
                                expiredKeys.add(key)
                                continue
                            }
                            // Both prefixes are 41 characters long, so substring(41) leaves the
                            // feature name. A reported feature also counts as detected.
                            if (key.startsWith("feature_usage_timestamp_reported_feature_")) {
                                val feature: zzln = g4_2.b(key.substring(41))
                                reportedFeatures.add(feature)
                                detectedFeatures.add(feature)
                                continue
                            }
                            if (key.startsWith("feature_usage_timestamp_detected_feature_")) {
                                detectedFeatures.add(g4_2.b(key.substring(41)))
                            }
                        }
                    }
                    usageReporter.c(expiredKeys)
                    com.google.android.gms.common.internal.t_2.j(usageReporter.e)
                    com.google.android.gms.common.internal.t_2.j(usageReporter.d)
                    usageReporter.e.post(usageReporter.d)
                } else {
                    val staleKeys = HashSet<String>()
                    for (key in usagePrefs.all.keys) {
                        if (key.startsWith("feature_usage_timestamp_")) {
                            staleKeys.add(key)
                        }
                    }
                    staleKeys.add("feature_usage_last_report_time")
                    usageReporter.c(staleKeys)
                    usagePrefs.edit().putString("feature_usage_sdk_version", sdkVersion).putString("feature_usage_package_name", reporterPackage)
                            .apply()
                }
                g4_2.a(zzln.CAST_CONTEXT)
            }

            // Created only on the first call that has either flag set; later calls keep the first
            // instance.
            if (z2_2.p == null) {
                z2_2.p = z2_2(analyticsLogger, packageName)
            }
        }
    }

    /**
     * Sets the pending result with status 2103. If a result is already set, the
     * IllegalStateException is logged rather than rethrown.
     */
    override fun c(n: Long) {
        try {
            val status = Status(2103)
            (delegate as d6.t_2).f(d6.r_2(status, 1))
        } catch (e: IllegalStateException) {
            val logger = d6.h_2.l
            Log.e(logger.a, logger.d("Result already set when calling onRequestReplaced"), e)
        }
    }

    /**
     * The request id is used as the status code. A result already set is logged rather than
     * rethrown.
     */
    override fun e(requestId: Int, availableTransmissionBytes: Long, extras: Any?) {
        try {
            val status = Status(requestId)
            (delegate as d6.t_2).f(d6.r_2(status, 2))
        } catch (e: IllegalStateException) {
            val logger = d6.h_2.l
            Log.e(logger.a, logger.d("Result already set when calling onRequestCompleted"), e)
        }
    }

    override fun d(): Any {
        val holder = delegate as androidx.compose.foundation.lazy.layout.p0
        return com.bumptech.glide.load.engine.j_2(holder.c as com.google.android.gms.common.f, holder.d as top.zibin.luban.io.a_2)
    }

    override fun onSyncing() {
    }

    /**
     * Issues call 18 with the request's j, then call 17, and completes the task with null right
     * after both calls return.
     */
    override fun accept(api: Any, taskCompletionSource: Any) {
        val request = delegate as com.google.android.gms.cast.r_2
        val client = api as h6.u_2
        val completionSource = taskCompletionSource as e7.h_2<Any?>
        val service = client.r() as h6.d_2
        val obtain = service.a0()
        com.google.android.gms.internal.cast.w_2.d(obtain, request.j)
        service.f0(obtain, 18)
        val service2 = client.r() as h6.d_2
        service2.f0(service2.a0(), 17)
        completionSource.b(null)
    }

    /**
     * Routes one incoming push packet. A nonzero channel id selects the per-channel commands
     * (SECMSG, BIND, KICK); PING, SYNC and NOTIFY are only handled when the channel id is 0. Any
     * other command is dropped silently.
     */
    fun handlePacket(packet: v1_2) {
        val service = delegate as XMPushService
        val metaInfo = packet.a
        val command = metaInfo.o
        if (metaInfo.g != 0) {
            val chid: String = metaInfo.g.toString()
            if ("SECMSG" == metaInfo.o) {
                // 解析是否为异常消息
                if (metaInfo.x) {
                    yd.b_2.b("Recv SECMSG errCode = " + metaInfo.y + " errStr = " + metaInfo.A)
                    return
                }
                val collection = de.z.e().i(metaInfo.g.toString())
                var client: de.y_2? = null
                // With exactly one client registered on the channel it is used whatever the
                // packet's sender. With several, the sender must match a client's b, or the packet
                // is dropped below.
                if (!collection.isEmpty()) {
                    val iterator = collection.iterator()
                    if (collection.size == 1) {
                        client = iterator.next() as de.y_2
                    } else {
                        val from = packet.m()
                        while (iterator.hasNext()) {
                            val candidate = iterator.next() as de.y_2
                            if (TextUtils.equals(from, candidate.b)) {
                                client = candidate
                                break
                            }
                        }
                    }
                }
                if (client == null) {
                    yd.b_2.a(4, "error while notify channel closed! channel " + chid + " not registered")
                    return
                }
                // Channel "5" is handled inside this process and never broadcast.
                if ("5".equals(chid, ignoreCase = true)) {
                    try {
                        c8.f.q(service, packet.i(client.i), packet.j())
                    } catch (e: IllegalArgumentException) {
                        yd.b_2.d(e)
                    }
                } else {
                    val packageName = client.a
                    val intent = Intent()
                    intent.action = "com.xiaomi.push.new_msg"
                    intent.setPackage(packageName)
                    intent.putExtra("ext_chid", chid)
                    intent.putExtra("ext_raw_packet", packet.i(client.i))
                    intent.putExtra("ext_session", client.j)
                    intent.putExtra("ext_security", client.i)
                    val messenger = client.r
                    if (messenger != null) {
                        val message = Message.obtain(null, 17, intent)
                        // A successful send returns at once, so the broadcast fallback below only
                        // runs when there is no messenger or the send failed.
                        try {
                            messenger.send(message)
                            return
                        } catch (e: RemoteException) {
                            // Clearing the messenger makes later packets for this client go
                            // straight to the broadcast path instead of retrying a dead peer.
                            client.r = null
                            val userId = client.b
                            yd.b_2.b("peer may died: " + userId.substring(userId.lastIndexOf('@')))
                        }
                    }
                    if ("com.xiaomi.xmsf" != packageName) {
                        sendWithPermission(service, intent, client)
                    }
                }
            } else if ("BIND" == command) {
                val payload = packet.c
                // Defaults are set before parsing, so fields absent from the payload read as
                // false, empty or -1 rather than as leftovers.
                val result = com.xiaomi.push.f1_2()
                result.g = false
                result.i = ""
                result.k = ""
                result.m = ""
                result.n = -1
                result.N(payload, 0, payload.size)
                val from = packet.m()
                val client = de.z.e().c(chid, from)
                if (client != null) {
                    if (result.g) {
                        yd.b_2.b("SMACK: channel bind succeeded, chid=" + metaInfo.g)
                        client.e(ap.c.binded, 1, 0, null, null)
                        return
                    }
                    val action = result.i
                    // "auth" and "cancel" also drop the client's registration. "wait" keeps it
                    // registered and passes it to service.m first. Any other action only logs.
                    if ("auth" == action) {
                        if ("invalid-sig" == result.k) {
                            yd.b_2.b("SMACK: bind error invalid-sig token = " + client.c_6 + " sec = " + client.i)
                            e3_2.f(fh.BIND_INVALID_SIG.a(), 0, null)
                        }
                        client.e(ap.c.unbind, 1, 5, result.k, action)
                        de.z.e().o(chid, from)
                    } else if ("cancel" == action) {
                        client.e(ap.c.unbind, 1, 7, result.k, action)
                        de.z.e().o(chid, from)
                    } else if ("wait" == action) {
                        service.m(client)
                        client.e(ap.c.unbind, 1, 7, result.k, action)
                    }
                    yd.b_2.b("SMACK: channel bind failed, chid=" + chid + " reason=" + result.k)
                    return
                }
            } else if ("KICK" == command) {
                val payload = packet.c
                val kick = com.xiaomi.push.h1_2(1)
                kick.h = ""
                kick.j = ""
                kick.m = ""
                kick.l = -1
                kick.N(payload, 0, payload.size)
                val from = packet.m()
                val type = kick.h
                val reason = kick.j
                yd.b_2.b("kicked by server, chid=" + chid + " res= " + de.y_2.a(from) + " type=" + type + " reason=" + reason)
                // Every kick type except "wait" removes the registration. "wait" keeps it and
                // unbinds with reason code 3.
                if ("wait" != type) {
                    service.i(3, chid, from, reason, type)
                    de.z.e().o(chid, from)
                    return
                }
                val client = de.z.e().c(chid, from)
                if (client != null) {
                    service.m(client)
                    client.e(ap.c.unbind, 3, 0, reason, type)
                    return
                }
            }
        } else if ("PING" == command) {
            val payload = packet.c
            if (payload != null && payload.size > 0) {
                val pingInfo = com.xiaomi.push.k1_2()
                pingInfo.N(payload, 0, payload.size)
                if (pingInfo.h) {
                    de.j0_2.e.c(pingInfo.i)
                }
            }
            if ("com.xiaomi.xmsf" != service.packageName
                    && System.currentTimeMillis() - service.h >= d2_2.b && com.xiaomi.push.s.i(service)) {
                service.u(true)
            }
            if ("1" == packet.l()) {
                yd.b_2.b("received a server ping")
            } else {
                e3_2.b(e3_2.a, -1, null)
            }
            // Iterates over a copy, so the list in service.q may change while processors run.
            for (processor in ArrayList<f3_2>(service.q)) {
                val content = processor.a
                processor.b = de.t_2.c(content).f(hr.TinyDataUploadSwitch.a(), true)
                // The frequency is in seconds with a floor of 60, e.g. a configured 30 becomes 60;
                // the default is 7200.
                processor.c = Math.max(60, de.t_2.c(content).b(hr.TinyDataUploadFrequency.a(), 7200))
                if (processor.b) {
                    // Mode 4 is Context.MODE_MULTI_PROCESS. A missing timestamp reads as -1, which
                    // is far enough from now in seconds that an upload is due.
                    val lastTs = content.getSharedPreferences("mipush_extra", 4)
                            .getLong("last_tiny_data_upload_timestamp", -1L)
                    if (Math.abs(System.currentTimeMillis() / 1000L - lastTs) > processor.c) {
                        yd.b_2.b("TinyData TinyDataCacheProcessor.pingFollowUpAction ts:" + System.currentTimeMillis())
                        val uploaders = g3_2.a(content).c as HashMap<*, *>
                        // The push-channel uploader is preferred; the HTTP one is the fallback.
                        var uploader = uploaders["UPLOADER_PUSH_CHANNEL"] as de.x0_2?
                        if (uploader == null) {
                            uploader = uploaders["UPLOADER_HTTP"] as de.x0_2?
                        }
                        if (com.xiaomi.push.s.h(content) && uploader != null) {
                            val packageName = content.packageName
                            val appId: String? = if ("com.xiaomi.xmsf" == packageName) {
                                "1000271"
                            } else {
                                content.getSharedPreferences("pref_registered_pkg_names", 0).getString(packageName, null)
                            }
                            // Uploads need an app id, a cached tiny_data.data file and no upload
                            // already flagged. When the screen-on/charging switch is enabled,
                            // either h3_2.e must hold or the screen must be on; a missing
                            // PowerManager counts as on.
                            if (!TextUtils.isEmpty(appId) && File(content.filesDir, "tiny_data.data").exists()
                                    && !f3_2.d
                                    && (!de.t_2.c(content).f(hr.ScreenOnOrChargingTinyDataUploadSwitch.a(), false)
                                    || h3_2.e(content)
                                    || run {
                                val powerManager = content.getSystemService("power") as PowerManager?
                                powerManager == null || powerManager.isScreenOn
                            })) {
                                // The static flag is set before the job is queued, so later
                                // processors in this loop and later pings skip scheduling a second
                                // upload.
                                f3_2.d = true
                                val executor = com.xiaomi.push.f.a(content)
                                val uploadJob = w.g_2(28)
                                uploadJob.c = uploader
                                uploadJob.b = content
                                executor.d(0, uploadJob)
                                // Skips the "!canUpload" log, which is only reached when no upload
                                // was scheduled.
                                continue
                            }
                        }
                        yd.b_2.b("TinyData TinyDataCacheProcessor.pingFollowUpAction !canUpload(uploader) ts:" + System.currentTimeMillis())
                    }
                }
            }
        } else if ("SYNC" == command) {
            if ("CONF" == metaInfo.q) {
                val configuration = packet.c
                val config = d1_2()
                config.N(configuration, 0, configuration.size)
                de.j0_2.e.c(config)
                return
            }
            if (TextUtils.equals("U", metaInfo.q)) {
                val v = packet.c
                val data = com.xiaomi.push.l1_2()
                data.g = ""
                data.i = ""
                data.k = 0L
                data.m = 0L
                data.o = false
                data.q = 0
                data.r = -1
                data.N(v, 0, v.size)
                val uploadLog = com.xiaomi.push.m0_2.c(service)
                val type = data.g
                val tag = data.i
                val start = Date(data.k)
                val end = Date(data.m)
                // The size field is in KiB, e.g. 200 becomes 204800 bytes.
                val maxSize = data.q * 1024
                val force = data.o
                (uploadLog.b as ConcurrentLinkedQueue<Any>).add(com.xiaomi.push.n0_2(uploadLog, maxSize, start, end, type, tag, force))
                uploadLog.j(0L)
                // The ack reuses the request's id from packet.l() and the subtype "UCA", so the
                // server can pair it with its request.
                val ack = v1_2()
                ack.d(0)
                ack.g(metaInfo.o, "UCA")
                ack.f(packet.l())
                service.k(de.d_2(service, ack, 1)) //发送ACK
                return
            }
            if (TextUtils.equals("P", metaInfo.q)) {
                val content = packet.c
                val syncMsg = com.xiaomi.push.j1_2()
                syncMsg.N(content, 0, content.size)
                val ack = v1_2()
                ack.d(0)
                ack.g(metaInfo.o, "PCA")
                ack.f(packet.l())
                // The reply echoes g only when the request set f; otherwise an empty message is
                // sent.
                val reply = com.xiaomi.push.j1_2()
                if (syncMsg.f) {
                    val a = syncMsg.g
                    reply.f = true
                    reply.g = a
                }
                ack.h(null, reply.I())
                service.k(de.d_2(service, ack, 1)) //发送ACK
                yd.b_2.b("ACK msgP: id = " + packet.l())
                return
            }
        } else if ("NOTIFY" == metaInfo.o) {
            val content = packet.c
            val notification = com.xiaomi.push.i1_2()
            notification.g = 0
            notification.i = ""
            notification.j = -1
            notification.N(content, 0, content.size)
            yd.b_2.b("notify by server err = " + notification.g + " desc = " + notification.i)
        }
    }

    /**
     * Each inset is taken only when its flag is on. Running animators are cancelled before l() and
     * k() run, and only when a side inset actually changed. The insets are returned unchanged.
     */
    override fun r(v: View, insets: s2_2, initialPadding: com.google.android.material.internal.l0_2): s2_2 {
        val bar = delegate as BottomAppBar
        if (bar.m) {
            bar.s = insets.a()
        }
        var leftInsetsDifference = false
        var rightInsetsDifference = false
        if (bar.n) {
            val newRightInset = insets.b()
            rightInsetsDifference = bar.u != newRightInset
            bar.u = newRightInset
        }
        if (bar.o) {
            val newLeftInset = insets.c()
            leftInsetsDifference = bar.t != newLeftInset
            bar.t = newLeftInset
        }
        if (leftInsetsDifference || rightInsetsDifference) {
            val animatorSet = bar.d
            animatorSet?.cancel()
            val cur = bar.c
            cur?.cancel()
            bar.l()
            bar.k()
        }
        return insets
    }

    override fun w(view: View, insets: s2_2): s2_2 {
        when (kind) {
            14 -> {
                val insetsCallback = delegate as ScrimInsetsFrameLayout
                if (insetsCallback.b == null) {
                    insetsCallback.b = Rect()
                }
                val insetsImpl = insets.a
                insetsCallback.b.set(insets.b(), insets.d(), insets.c(), insets.a())
                insetsCallback.e(insets)
                // Drawing is skipped when the insets match e2.f.e or there is no drawable in a.
                insetsCallback.setWillNotDraw(insetsImpl.k() == e2.f.e || insetsCallback.a == null)
                insetsCallback.postInvalidateOnAnimation()
                return insetsImpl.c()
            }
            10 -> {
                val topInset = delegate as CollapsingToolbarLayout
                val topInsetView = if (topInset.fitsSystemWindows) insets else null

                // Insets are kept only when the layout fits system windows, and a new layout is
                // requested only when the stored value changes.
                if (!Objects.equals(topInset.A, topInsetView)) {
                    topInset.A = topInsetView
                    topInset.requestLayout()
                }
                return insets.a.c()
            }
            else -> {
                val callback = delegate as d8.f
                callback.m = insets.a()
                callback.n = insets.b()
                callback.o = insets.c()
                callback.e()
                return insets
            }
        }
    }

    override fun b(tf: Typeface) {
        val helper = delegate as com.google.android.material.internal.c_2
        if (helper.m(tf)) {
            helper.i(false)
        }
    }

    /**
     * A null result resumes the continuation with an empty list, so callers never see null.
     */
    override fun onResult(result: List<Any?>?) {
        (delegate as kotlinx.coroutines.h_2<List<Any?>>).resumeWith(Result.success(result ?: emptyList()))
    }

    /**
     * A denied permission does nothing. Both branches open the same picker and differ only in one
     * flag and the result callback.
     */
    override fun onPermissionResult(granted: Boolean) {
        when (kind) {
            19 -> if (granted) {
                val act = delegate as ChatBgListComposeActivity
                PictureHelperHolder.instance.startQuestionActivity(act, 1, true, ChooseMimeType.img, false, true, androidx.profileinstaller.c_2(act, 20))
            }
            else -> if (granted) {
                val act2 = delegate as MyHeadPortraitComposeActivity
                PictureHelperHolder.instance.startQuestionActivity(act2, 1, true, ChooseMimeType.img, false, false, androidx.profileinstaller.c_2(act2, 26))
            }
        }
    }

    override fun onResult2(result: ArrayList<SelectedMedia>) {
        when (kind) {
            20 -> {
                val informationActivity = delegate as PerfectUserInfoComposeActivity
                // An empty selection is ignored; only the first item is used. The uuid query value
                // is the current time, so it differs on each call.
                if (!result.isEmpty()) {
                    val path = result[0].path
                    informationActivity.userName = path
                    val httpCallback = LoginResultCallback(informationActivity, 1)
                    val url = AppConfig.apiBaseUrl + "users/" + AppConfig.getUid() + "/avatar?uuid=" + System.currentTimeMillis()
                    UploadManager.instance.upload(url, path, path, LoginPresenter(httpCallback))
                }
            }
            else -> {
                // Only the first selected image is decoded.
                if (UiUtils2.isNotEmpty(result)) {
                    val bitmap = BitmapFactory.decodeFile(result[0].path)
                    // 此处因为解析二维码比较耗时，必须使用异步方式
                    Thread(ScanResultRunnable(this, bitmap, 0)).start()
                }
            }
        }
    }

    override fun onMenuItemSelected(p_: androidx.appcompat.view.menu.p_2, item: MenuItem): Boolean {
        return false
    }

    override fun onMenuModeChange(p_: androidx.appcompat.view.menu.p_2) {
    }

    /**
     * Reads one unsigned byte (0..255), throwing EndOfFileException instead of returning -1.
     */
    override fun h(): Short {
        val read = (delegate as InputStream).read()
        if (read == -1) {
            throw EndOfFileException()
        }
        return read.toShort()
    }

    // Averages the black-white-black run lengths measured in both directions between two finder patterns.
    fun estimateModuleSize(pattern: com.google.zxing.qrcode.detector.c_2, otherPattern: com.google.zxing.qrcode.detector.c_2): Float {
        // Each pass spans 7 modules, so one pass is divided by 7 and the sum of two by 14, e.g. 21
        // and 28 give 49 / 14 = 3.5. If both passes are NaN, the result is NaN.
        val fromX = pattern.a.toInt()
        val fromY = pattern.b.toInt()
        val toX = otherPattern.a.toInt()
        val toY = otherPattern.b.toInt()
        val forward = measureRunBothWays(fromX, fromY, toX, toY)
        val backward = measureRunBothWays(otherPattern.a.toInt(), toY, pattern.a.toInt(), fromY)
        if (forward.isNaN()) {
            return backward / 7.0f
        }
        if (backward.isNaN()) {
            return forward / 7.0f
        }
        return (forward + backward) / 14.0f
    }

    fun findAlignmentPattern(overallEstModuleSize: Float, allowanceFactor: Float, estAlignmentX: Int, estAlignmentY: Int): com.google.zxing.qrcode.detector.a_2 {
        // First, get the starting corners of the search area
        val x = (allowanceFactor * overallEstModuleSize).toInt()
        val ia = Math.max(0, estAlignmentX - x)
        val b = delegate as o8.b_2
        val ib = Math.min(b.a - 1, estAlignmentX + x) - ia
        // A box narrower or shorter than 3 modules cannot hold the pattern.
        if (ib.toFloat() < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance()
        }
        val ja = Math.max(0, estAlignmentY - x)
        val jb = Math.min(b.b - 1, estAlignmentY + x) - ja
        if (jb.toFloat() < overallEstModuleSize * 3) {
            throw NotFoundException.getNotFoundInstance()
        }
        val detector = com.google.zxing.qrcode.detector.b_2(b, ia, ja, ib, jb, overallEstModuleSize)
        val maxJ = detector.e + detector.c
        val middleI = detector.d + detector.f / 2
        // Counts for the current white, black and white runs. The leading white stays 0 until the
        // first shift.
        val par = IntArray(3)
        for (l in 0 until detector.f) {
            // Start from center and go out from center
            val lAmt = (l and 0x01)
            // Row order from the middle: l = 0, 1, 2, 3 gives offsets 0, -1, +1, -2.
            val isJEven = lAmt == 0
            val jOffset = (l + 1) / 2
            val i = middleI + if (isJEven) jOffset else -jOffset
            par[0] = 0
            par[1] = 0
            par[2] = 0
            var j = detector.c
            // Skip leading white pixels
            while (j < maxJ && !b.b(j, i)) {
                j++
            }
            var stateCount = 0

            while (j < maxJ) {
                if (b.b(j, i)) { // black
                    if (stateCount == 1) {
                        par[1]++
                    } else if (stateCount == 2) {
                        if (detector.a(par)) {
                            val confirmed = detector.b(i, j, par)
                            if (confirmed != null) {
                                return confirmed
                            }
                        }
                        // After a failed candidate, the trailing white becomes the next leading
                        // white and the current pixel starts a new black run.
                        par[0] = par[2]
                        par[1] = 1
                        par[2] = 0
                        stateCount = 1
                    } else {
                        stateCount++
                        par[stateCount]++
                    }
                } else { // white
                    if (stateCount == 1) {
                        stateCount++
                    }
                    par[stateCount]++
                }
                j++
            }
            // A pattern touching the right edge of the box is checked with maxJ as its end column.
            if (detector.a(par)) {
                val confirmed = detector.b(i, maxJ, par)
                if (confirmed != null) {
                    return confirmed
                }
            }

        }
        // Nothing was confirmed; fall back to the first candidate, if any.
        if (detector.b.isEmpty()) {
            // Thrown when no row produced a candidate at all.
            throw NotFoundException.getNotFoundInstance()
        }
        return detector.b[0] as com.google.zxing.qrcode.detector.a_2
    }

    // Walks from one point towards another (Bresenham) and returns the length of the
    // black-white-black run, or NaN if it was not found.
    fun measureRun(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        val startA: Int
        val endA: Int
        val startB: Int
        val endB: Int
        if (steep) {
            startA = fromY
            endA = toY
            startB = fromX
            endB = toX
        } else {
            startA = fromX
            endA = toX
            startB = fromY
            endB = toY
        }
        val deltaA = Math.abs(endA - startA)
        val deltaB = Math.abs(endB - startB)
        var error = -deltaA / 2
        var stepB = -1
        val stepA = if (startA < endA) 1 else -1
        if (startB < endB) {
            stepB = 1
        }
        val limit = endA + stepA
        var posB = startB
        var state = 0
        var posA = startA
        while (posA != limit) {
            val realX = if (steep) posB else posA
            val realY = if (steep) posA else posB
            // State 0 waits for the first white pixel, state 1 for the next black and state 2 for
            // the next white. Reaching a match in state 2 ends the black-white-black run.
            if ((state == 1) == (delegate as o8.b_2).b(realX, realY)) {
                if (state == 2) {
                    return androidx.camera.core.c_2.o(posA, posB, startA, startB)
                }
                state++
            }
            error += deltaB
            if (error > 0) {
                // Stops before the minor axis passes its end point.
                if (posB == endB) {
                    break
                }
                posB += stepB
                error -= deltaA
            }
            posA += stepA
        }
        // A line that ends inside the final black run is measured up to its end point.
        if (state == 2) {
            return androidx.camera.core.c_2.o(limit, endB, startA, startB)
        }
        return Float.NaN
    }

    // Measures the run towards the target and in the mirrored direction, clipped to the image.
    fun measureRunBothWays(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        val image = delegate as o8.b_2
        val result = measureRun(fromX, fromY, toX, toY)
        // The mirrored end point lies as far on the other side of the start as the target. When it
        // falls outside the image, both axes are scaled down so it stays on the same line. E.g.
        // fromX 10 and toX 30 give -10, a scale of 10 / 20 = 0.5 and x clipped to 0. A y below 0
        // is likewise clipped to 0.
        var otherToX = fromX - (toX - fromX)
        var otherToY = 0
        val scaleX: Float
        if (otherToX < 0) {
            scaleX = fromX.toFloat() / (fromX - otherToX)
            otherToX = 0
        } else {
            val width = image.a
            if (otherToX >= width) {
                scaleX = (width - 1 - fromX).toFloat() / (otherToX - fromX)
                otherToX = width - 1
            } else {
                scaleX = 1.0f
            }
        }
        val fromYFloat = fromY.toFloat()
        val scaledToY = (fromYFloat - (toY - fromY) * scaleX).toInt()
        val scaleY: Float
        if (scaledToY < 0) {
            scaleY = fromYFloat / (fromY - scaledToY)
        } else {
            val height = image.b
            if (scaledToY >= height) {
                scaleY = (height - 1 - fromY).toFloat() / (scaledToY - fromY)
                otherToY = height - 1
            } else {
                otherToY = scaledToY
                scaleY = 1.0f
            }
        }
        // The start pixel is counted in both runs, so 1 is subtracted.
        return measureRun(fromX, fromY, ((otherToX - fromX) * scaleY + fromX).toInt(), otherToY) + result - 1.0f
    }

    /**
     * Keeps reading until byteCount bytes are in or the stream ends. A short count is returned on
     * partial data; EndOfFileException is thrown only when nothing was read. A byteCount of 0
     * returns 0 without touching the stream.
     */
    override fun read(buffer: ByteArray, byteCount: Int): Int {
        var totalBytesRead = 0
        var bytesJustRead = 0
        val ins = delegate as InputStream

        while (totalBytesRead < byteCount) {
            bytesJustRead = ins.read(buffer, totalBytesRead, byteCount - totalBytesRead)
            if (bytesJustRead == -1) {
                break
            }
            totalBytesRead += bytesJustRead
        }
        if (totalBytesRead == 0 && bytesJustRead == -1) {
            throw EndOfFileException()
        }
        return totalBytesRead
    }

    /**
     * Returns the number of bytes actually skipped, which is less than byteCount only at end of
     * stream. A negative count skips nothing.
     */
    override fun skip(byteCount: Long): Long {
        val inputStream = delegate as InputStream

        if (byteCount < 0) {
            return 0
        }
        var toSkip = byteCount
        while (toSkip > 0) {
            val skipped = inputStream.skip(toSkip)
            // skip() may return 0 without being at the end. Reading one byte tells the two cases
            // apart and still makes progress.
            if (skipped <= 0) {
                if (inputStream.read() == -1) {
                    // EOF
                    break
                } else {
                    toSkip--
                }
            } else {
                toSkip -= skipped
            }
        }
        return byteCount - toSkip
    }

    override fun a(): Int {
        // Reads two bytes big-endian: the first call is evaluated first and becomes the high byte,
        // e.g. 0x12 then 0x34 gives 0x1234.
        return h().toInt() shl 8 or h().toInt()
    }

    override fun onClick(v: View?) {
        val activity = delegate as MainActivity
        activity.showWebView(AppConfig.webBaseUrl + "privacy_policy.html")
    }

    override fun D(view: View): Boolean {
        val viewPager2: ViewPager2 = view as ViewPager2
        val holder = delegate as com.xiaomi.push.f
        // At the first page the destination is -1. Always reports the event as handled.
        val destination = viewPager2.currentItem - 1
        val targetPager: ViewPager2 = holder.d as ViewPager2
        if (targetPager.r) {
            targetPager.d(destination, true)
        }
        return true
    }

    private fun noOpFirst() {}
    private fun noOpSecond() {}

    companion object {
        @JvmStatic
        fun sendWithPermission(context: Context, intent: Intent, client: de.y_2) {
            if ("com.xiaomi.xmsf" == context.packageName) {
                context.sendBroadcast(intent)
                return
            }
            val permission: String = if ("9" != client.h) {
                client.a + ".permission.MIPUSH_RECEIVE"
            } else {
                client.a + ".permission.MIMC_RECEIVE"
            }
            context.sendBroadcast(intent, permission)
        }
    }

    fun notifyChannelOpened(context: Context, client: de.y_2, succeeded: Boolean, reason: Int, msg: String?) {
        // Channel "5" is never broadcast. On failure with "token-expired", the stored registration
        // info is sent again through a1_2.j, and I/O or JSON errors are only logged.
        if ("5".equals(client.h, ignoreCase = true)) {
            if (!succeeded) {
                val info = de.a1_2.i(context)
                if (info != null && "token-expired" == msg) {
                    try {
                        de.a1_2.j(context, info.f, info.d, info.e)
                    } catch (e: IOException) {
                        yd.b_2.d(e)
                    } catch (e: JSONException) {
                        yd.b_2.d(e)
                    }
                }
            }
            return
        }
        val intent = Intent()
        intent.action = "com.xiaomi.push.channel_opened"
        intent.setPackage(client.a)
        intent.putExtra("ext_succeeded", succeeded)
        // The reason is only added on failure and the message only when it is non-empty.
        if (!succeeded) {
            intent.putExtra("ext_reason", reason)
        }
        if (!TextUtils.isEmpty(msg)) {
            intent.putExtra("ext_reason_msg", msg)
        }
        intent.putExtra("ext_chid", client.h)
        intent.putExtra("ext_user_id", client.b)
        intent.putExtra("ext_session", client.j)
        sendWithPermission(context, intent, client)
    }
}
