/*
 * Gathers several unrelated callback interfaces into one class: push-message forwarding and upload
 * hooks, encoders that write GIF or WebP source bytes to a file, an image-compression entry point,
 * a local-versus-remote module chooser, and a set of empty or immediately completed callbacks. The
 * constructor's type value is the only instance state, and it picks the GIF branch (16) or the
 * WebP branch (anything else) in encode. The companion object holds a lazily built shared instance
 * and the push client flow. startClient builds a registration command after a token check and a
 * two-second throttle. checkManifestConfig writes the expected permission, receiver and service
 * lists into ManifestConfig, then checks the app's declared entries and metadata against them,
 * failing with VivoPushException.
 */
package app.push2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import androidx.camera.core.b0_2
import androidx.camera.core.c0_2
import androidx.camera.core.impl.a2_2
import androidx.camera.core.impl.g0_2
import androidx.camera.core.impl.t_2
import androidx.camera.core.u0_2
import app.channel.CacheKeyGenerator
import app.chat.util.ChatUtils
import app.push.PushCallback
import buffers.BufferFiles
import callbacks.TaskListener
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.a0_2
import com.bumptech.glide.load.resource.bitmap.o_2
import com.google.common.util.concurrent.r0
import com.cyrovio.uikit.user.UserDetailComposeActivity
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.vivo.push.util.VivoPushException
import com.xiaomi.push.g3_2
import com.xiaomi.push.hm
import com.xiaomi.push.hq
import com.xiaomi.push.hw
import com.xiaomi.push.il
import com.xiaomi.push.n1_2
import com.xiaomi.push.o1_2
import com.xiaomi.push.service.XMPushService
import com.xiaomi.push.u3_2
import compress.CompressSource
import compress.Compressor
import compress.PathSource
import compress.UriSource
import encoder.AppContext
import encoder.EncodeOptions
import futures.CompletedFutures
import futures.FutureHelpers
import gif.GifImage
import handlers.EventHandler
import listeners.ResultListener
import logging.MoleLogger
import app.jobs.ChannelManager2
import app.jobs.PacketSender
import pathio.Path2
import pathio.TextBuffer
import pathio.writeText
import pushcheck.FlagIconHolder
import pushcommand.CommandRequest
import pushcommand.CommandResponse
import pushutil.ClientRunnable
import pushutil.ManifestConfig
import pushutil.PushLogger
import selection.ProfileResult
import tasks.CallbackTask
import versioning.ModuleSelector
import versioning.ModuleVersions
import webp.WebpImage
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Arrays

/**
 * type is read only by encode and getEncodeStrategy; getInstance builds the shared instance with
 * 0, so that instance takes the WebP branch in encode.
 */
class MultiTypeHandler(val type: Int) : t_2, CompressFileEngine, o_2, o1_2,
    ResultListener, AppContext, CacheKeyGenerator, ModuleSelector, TaskListener, EventHandler {
    override fun a(bitmap: Bitmap, pool: com.bumptech.glide.load.engine.bitmap_recycle.a_2) {

    }

    // MD5 of the url, keeping a short extension (up to four characters) when present
    fun buildCacheFileName(url: String): String {
        val dotIndex = url.lastIndexOf('.')
        val slashIndex = url.lastIndexOf('/')
        val extension: String
        // The extension is kept only when the last dot comes after the last slash and fewer than
        // five characters follow it: for "a/b.jpeg" (length 8, dot at 3), 3 + 6 = 9 > 8 keeps
        // "jpeg", while for "a/b.jpeg2" (length 9), 9 > 9 is false, so only the hash is returned.
        // A url ending in a dot yields an empty extension and also returns the bare hash.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 6 > url.length) {
            extension = url.substring(dotIndex + 1)
        } else {
            extension = ""
        }
        val hash: String
        try {
            // MD5 gives 16 bytes, so the hash part is always 32 lowercase hex characters.
            val digest = MessageDigest.getInstance("MD5").digest(url.toByteArray(Charset.defaultCharset()))
            val builder = StringBuilder()
            for (value in digest) {
                // "%02x" on a Byte prints negative values in their unsigned two-digit form, e.g.
                // -1 becomes "ff", so every byte contributes exactly two characters.
                builder.append(String.format("%02x", value))
            }
            hash = builder.toString()
        } catch (e: NoSuchAlgorithmException) {
            // A missing MD5 provider surfaces as an unchecked IllegalStateException instead of a
            // partial name.
            throw IllegalStateException(e)
        }
        if (TextUtils.isEmpty(extension)) {
            return hash
        }
        return a2_2.v(hash, ".", extension)
    }

    override fun accept(value: Any?) {

    }

    override fun f(context: Context, params: HashMap<String, String>) {
        // The message is filled and packed into bytes before the context check, so packing happens
        // even when nothing is sent.
        val pushMsg = il()
        pushMsg.b((n1_2.a(context).a as String))
        pushMsg.d((n1_2.a(context).e as String))
        pushMsg.c(hw.AwakeAppResponse.a_5)
        pushMsg.a(PacketSender.nextPacketId())
        pushMsg.a_10 = params
        val bytes: ByteArray = u3_2.M(PacketSender.pack(pushMsg.c(), pushMsg.b(), pushMsg, hm.Notification))
        // Only an XMPushService context gets the bytes; any other context only logs the message id
        // and drops the packet.
        if (context !is XMPushService) {
            MoleLogger.log(
                "MoleInfo : context is not correct in pushLayer " + pushMsg.a()
            )
            return
        }
        MoleLogger.log("MoleInfo : send data directly in pushLayer " + pushMsg.a())
        context.p(
            context.packageName,
            bytes, true
        )
    }

    override fun g(context: Context, map: HashMap<String, String>) {
        // Only logs the map; nothing is sent.
        MoleLogger.log("MoleInfo：　" + u3_2.Q(map))
    }

    override fun h(context: Context, map: HashMap<String, String>) {
        // When g3_2.a yields null the event is silently skipped; otherwise one item is built from
        // the map-derived payload and fixed category, action and channel strings.
        val uploader = g3_2.a(context)
        if (uploader != null) {
            val payload = u3_2.p(map)
            val appContext = uploader.b as Context
            // Both package fields take the uploader context's package name, so the item's channel
            // package and the target package are the same value.
            val packageName = appContext.packageName
            val channelPackage = appContext.packageName
            val item = hq()
            item.d("category_awake_app")
            item.c("wake_up_app")
            item.a(1L)
            item.b(payload)
            item.a(true)
            item.a("push_sdk_channel")
            item.e(channelPackage)
            uploader.c(item, packageName)
        }
    }

    override fun encode(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        // data must wrap a GifImage when type is 16 and a WebpImage otherwise; a mismatched
        // wrapper makes the cast throw ClassCastException, which escapes because only IOException
        // is caught.
        when (type) {
            16 -> {
                val drawable: GifImage =
                    (data as a0_2<*>).get() as GifImage
                return try {
                    // This writes the already-encoded source bytes unchanged. asReadOnlyBuffer
                    // gives an independent position, so the decoder's own buffer is not moved.
                    // (getBuffer() is the public form of state.frameLoader.gifDecoder.data.asReadOnlyBuffer())
                    BufferFiles.writeToFile(
                        drawable.buffer,
                        file
                    )
                    true
                } catch (e: IOException) {
                    // A write failure is reported only by returning false; the warning is logged
                    // only when the tag allows WARN, so callers cannot rely on a log entry.
                    if (Log.isLoggable("GifEncoder", Log.WARN)) {
                        Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
                    }
                    false
                }
            }

            else -> {
                // Same flow as the GIF branch: the stored source bytes go to the file as they are,
                // and any IOException turns into false.
                val drawable: WebpImage =
                    (data as a0_2<*>).get() as WebpImage
                return try {
                    BufferFiles.writeToFile(
                        drawable.buffer,
                        file
                    )
                    true
                } catch (e: IOException) {
                    if (Log.isLoggable("WebpEncoder", Log.WARN)) {
                        Log.w("WebpEncoder", "Failed to encode WebP drawable data", e)
                    }
                    false
                }
            }
        }
    }


    /**
     * Completes at once without doing anything, as n does below.
     */
    override fun j(value: Float): r0<Void?> {
        return CompletedFutures.EMPTY
    }

    override fun getEncodeStrategy(options: EncodeOptions): EncodeStrategy {
        // Both branches return SOURCE, which matches encode writing the undecoded source buffer
        // rather than re-encoding frames.
        when (type) {
            16 -> {
                return EncodeStrategy.SOURCE
            }

            else -> {
                return EncodeStrategy.SOURCE
            }
        }
    }

    /**
     * A new empty Rect is returned on each call, so a caller changing it does not affect later
     * calls.
     */
    override fun l(): Rect {
        return Rect()
    }

    override fun m(value: Int) {

    }

    override fun n(flag: Boolean): r0<Void?> {
        return CompletedFutures.EMPTY
    }

    override fun o(): g0_2? {
        return null
    }


    override fun onStartCompress(
        context: Context,
        list: ArrayList<Uri>,
        listener: OnKeyValueResultCallbackListener
    ) {
        // Each call builds a fresh ChannelManager2 whose sources list is the same object filled
        // below, so the removals at the end also empty manager.sources.
        val manager = ChannelManager2()
        manager.context = context
        val waitByteArrays = ArrayList<Any>()
        manager.sources = waitByteArrays
        // index starts at -1 and is bumped before each item, so each source carries its 0-based
        // position in the input list and results can be matched back to input order.
        var index = -1
        // The list is walked as untyped, so String paths and File objects are accepted alongside
        // Uri; any other element type aborts the whole call before anything is queued.
        for (item in list as ArrayList<*>) {
            index++
            when (item) {
                is String -> {
                    // String and File both become PathSource and differ only by the last argument,
                    // 1 for String and 0 for File.
                    waitByteArrays.add(PathSource(item, index, 1))
                }

                is File -> {
                    waitByteArrays.add(PathSource(item, index, 0))
                }

                is Uri -> {
                    waitByteArrays.add(UriSource(manager, item, index))
                }

                else -> {
                    throw IllegalArgumentException("Incoming data type exception, it must be String, File, Uri or Bitmap")
                }
            }
        }
        val renameHelper = ChatUtils()
        val filter = androidx.media3.datasource.cache.a_2(27)
        val callbackAdapter = androidx.profileinstaller.c_2(listener, 2)
        val compressor = Compressor()
        compressor.targetDir = null
        compressor.renameListener = renameHelper
        compressor.compressListener = callbackAdapter
        // These settings must be in place before the tasks below are queued, since every queued
        // task receives this same compressor.
        compressor.ignoreSize = 100
        compressor.filter = filter
        // The handler runs on the main looper with the compressor as its callback, so messages
        // posted to it are handled on the main thread.
        compressor.handler = Handler(Looper.getMainLooper(), compressor)
        val compressContext = manager.context
        val pool = AsyncTask.SERIAL_EXECUTOR
        // An empty input list still answers the listener once, with an empty key and a null value,
        // instead of leaving it waiting.
        if (waitByteArrays == null || waitByteArrays.size == 0) {
            if (listener != null) {
                listener.onCallback("", null)
            }
            return
        }
        val it = waitByteArrays.iterator()
        while (it.hasNext()) {
            val next = it.next() as CompressSource
            // SERIAL_EXECUTOR runs the tasks one at a time in submission order, so for three
            // inputs index 0 finishes before index 1 starts.
            pool.execute(CallbackTask(compressor, 15, compressContext, next))
            // Each source is removed once queued, so after the loop the list is empty and no
            // source is submitted twice.
            it.remove()
        }
    }

    override fun selectModule(
        context: Context?,
        pkg: String?,
        mgr: ModuleVersions
    ): ProfileResult {
        val result = ProfileResult()
        result.localVersion = mgr.getLocalVersion(context, pkg)
        result.remoteVersion = mgr.getRemoteVersion(context, pkg, true)
        // selection is 0 when both versions are 0, -1 when local is at least remote, and 1 only
        // when remote is newer; e.g. local 3 and remote 5 give 1, local 5 and remote 5 give -1,
        // and 0 and 0 give 0.
        result.selection =
            if (result.localVersion != 0 || result.remoteVersion != 0) if (result.localVersion >= result.remoteVersion) -1 else 1 else 0
        return result
    }

    override fun q(input: b0_2): r0<c0_2> {
        // Answers every input with an already completed future holding a new c0_2; the input is
        // not read.
        return FutureHelpers.immediate(c0_2())
    }

    override fun r(config: g0_2) {
    }

    override fun s(config: androidx.camera.core.impl.o1_2) {
    }

    override fun t() {
    }

    override fun u(event: u0_2) {
    }

    override fun v() {
    }


    companion object {
        /**
         * Volatile lets readers outside the synchronized getInstance see the published instance.
         */
        @Volatile
        var instance: MultiTypeHandler? = null

        @Synchronized
        fun getInstance(context: Context): MultiTypeHandler? {
            // Only the first call creates the handler and initializes PushClientManager with the
            // application context; later calls ignore the context passed in.
            if (instance == null) {
                val applicationContext = context.applicationContext
                val handler = MultiTypeHandler(0)
                PushClientManager.getInstance().init(applicationContext)
                instance = handler
            }
            return instance
        }

        /**
         * Reports its outcome only through callback.onResult: 102 without a context, 0 when a
         * stored token already exists, 1002 for a throttled repeat, 101 when service mode is
         * unsupported, and 0 after a direct send.
         */
        fun startClient(callback: PushCallback) {
            val manager = PushClientManager.getInstance()
            if (manager.context == null) {
                callback.onResult(102)
                return
            }
            manager.clientToken = manager.loadClientToken()
            // A non-empty stored token ends the call with 0 before the throttle, so repeated calls
            // that have a token are never throttled.
            if (!TextUtils.isEmpty(manager.clientToken)) {
                callback.onResult(0)
                return
            }
            // ignore repeated starts within two seconds of the previous one
            val lastStart = manager.lastStartTime
            val now = SystemClock.elapsedRealtime()
            // With the previous start at 10000 ms, a call at 11500 is rejected with 1002 while one
            // at 12000 proceeds, since 12000 is not below 12000; -1 marks no earlier start, and a
            // clock value at or below the last start also passes.
            if (lastStart != -1L && now > lastStart && now < lastStart + 2000L) {
                callback.onResult(1002)
                return
            }
            // The time is recorded before the request is sent, so a call that then ends with 101
            // still blocks a retry for two seconds.
            manager.lastStartTime = SystemClock.elapsedRealtime()
            var str: String? = manager.context.packageName
            val context = manager.context
            var command: Command? = null
            if (context == null) {
                callback.onResult(102)
            } else {
                // Every optional field is cleared explicitly, so only packageName and version
                // carry values into the command.
                val request = CommandRequest(2006, 1)
                var clientType = -1
                request.clientType = -1
                request.appId = null
                request.packageName = str
                request.remotePackage = null
                request.regId = null
                request.appKey = null
                request.version = 100
                // In service mode a supported service always gets a task from createTask; outside
                // it the resolved client type decides between a task and a direct send.
                if (manager.serviceMode) {
                    if (!manager.isServiceSupported()) {
                        callback.onResult(101)
                    } else {
                        command = manager.createTask(request, callback)
                    }
                } else {
                    val appContext = manager.context
                    run resolve@{
                        // When the package name is empty, the request's sourcePackage is tried; if
                        // that is also empty the block exits early and clientType stays -1, which
                        // leads to a direct send.
                        if (TextUtils.isEmpty(str)) {
                            PushLogger.error("BaseAppCommand", "pkg name is null")
                            str = request.sourcePackage as String?
                            if (TextUtils.isEmpty(str)) {
                                PushLogger.error("BaseAppCommand", "src is null")
                                return@resolve
                            }
                        }
                        if (FlagIconHolder.hasAction(appContext, str, "com.vivo.pushservice.action.RECEIVE")) {
                            clientType = 0
                        }
                        // This check comes after the service action, so a package declaring both
                        // actions ends with clientType 1.
                        if (FlagIconHolder.hasAction(appContext, str, "com.vivo.pushclient.action.RECEIVE")) {
                            clientType = 1
                        }
                        request.clientType = clientType
                        // remotePackage is checked after the action tests, so a non-empty value
                        // overrides them with 2.
                        if (!TextUtils.isEmpty(request.remotePackage)) {
                            request.clientType = 2
                        }
                        clientType = request.clientType
                    }
                    // Only type 2 builds a task; types -1, 0 and 1 send the request directly and
                    // report 0 at once.
                    if (clientType == 2) {
                        command = manager.createTask(request, callback)
                    } else {
                        manager.sendCommand(request)
                        callback.onResult(0)
                    }
                }
            }
            // Only paths that built a command continue; direct sends and the 102 and 101 results
            // have already been reported.
            if (command == null) {
                return
            }
            // followUp is assigned before the task is run; a command whose task is null is only
            // logged, and this method gives its callback no further result.
            command.followUp = ClientRunnable(manager, 11, command, false)
            val callbackTask = command.task
            if (callbackTask != null) {
                callbackTask.run()
            } else {
                PushLogger.error("PushClientManager", "task is null")
            }
        }

        fun openUserDetailWithUid(context: Context, affUid: String) {
            openUserDetailInGroup(context, affUid, "")
        }

        fun openUserDetailInGroup(context: Context, uid: String, groupId: String) {
            val intent = Intent(context, UserDetailComposeActivity::class.java)
            intent.putExtra("uid", uid)
            // An empty groupId leaves the groupID extra out, which is how openUserDetailWithUid
            // opens a profile outside any group.
            if (groupId.length > 0) {
                intent.putExtra("groupID", groupId)
            }
            // Only non-Activity contexts, such as an application or service context, get the added
            // flag before startActivity.
            if (context !is Activity) {
                intent.addFlags(268435456)
            }
            context.startActivity(intent)
        }

        fun String.toPath(): Path2 {
            // The string is copied into a TextBuffer, which is handed to okio.internal.c_2.d with
            // false to produce the Path2.
            val buffer = TextBuffer()
            buffer.writeText(this)
            return okio.internal.c_2.d(buffer, false)
        }

        fun fileToPath(file: File): Path2 {
            // Uses File.toString, so the path keeps whatever relative or absolute form the File
            // was built with.
            return file.toString().toPath()
        }

        @Throws(VivoPushException::class)
        fun checkManifestConfig() {
            // Without a context every check is skipped, but the final CommandResponse is still
            // sent below.
            val context = PushClientManager.getInstance().context
            if (context != null) {
                val previousComponents = ManifestConfig.components
                PushLogger.info("Utility", "check PushService AndroidManifest declearation !")
                // The process tag is read once and passed to every receiver and service check.
                val intFlag = FlagIconHolder.getProcessTag(context)
                val hasReceiverService = FlagIconHolder.hasAction(context, context.packageName, "com.vivo.pushservice.action.RECEIVE")
                val hasAIDL = FlagIconHolder.hasAction(context, context.packageName, "com.vivo.pushservice.action.METHOD")
                val hasAidl31 = FlagIconHolder.hasAction(context, context.packageName, "com.vivo.pushclient.action.RECEIVE")
                // The METHOD action takes precedence: when it is present, the full component,
                // permission, service and receiver lists apply even if either RECEIVE action is
                // also declared.
                if (hasAIDL) {
                    ManifestConfig.components = arrayOf<String>("com.vivo.push.sdk.RegistrationReceiver", "com.vivo.push.sdk.service.PushService", "com.vivo.push.sdk.service.CommonJobService")
                    ManifestConfig.permissions = arrayOf("android.permission.INTERNET", "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_NETWORK_STATE", "android.permission.WRITE_SETTINGS", "android.permission.VIBRATE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_WIFI_STATE", "android.permission.WAKE_LOCK", "android.permission.GET_ACCOUNTS", "com.bbk.account.permission.READ_ACCOUNTINFO", "android.permission.AUTHENTICATE_ACCOUNTS", "android.permission.MOUNT_UNMOUNT_FILESYSTEMS", "android.permission.GET_TASKS")
                    ManifestConfig.services = arrayOf<String>("com.vivo.push.sdk.service.CommandService", "com.vivo.push.sdk.service.CommonJobService")
                    ManifestConfig.receivers = arrayOf<String>("com.vivo.push.sdk.RegistrationReceiver")
                } else if (hasAidl31 || hasReceiverService) {
                    if (hasAidl31) {
                        ManifestConfig.services = arrayOf<String>("com.vivo.push.sdk.service.CommandClientService")
                    } else {
                        ManifestConfig.services = arrayOf<String>("com.vivo.push.sdk.service.CommandService")
                    }
                    ManifestConfig.receivers = arrayOf<String>()
                    ManifestConfig.components = arrayOf<String>()
                    if (hasReceiverService) {
                        ManifestConfig.permissions = arrayOf("android.permission.INTERNET", "android.permission.WRITE_SETTINGS")
                    } else {
                        ManifestConfig.permissions = arrayOf<String>("android.permission.INTERNET")
                    }
                } else {
                    // With none of the three actions declared, the check stops here before any
                    // package info is read.
                    throw VivoPushException("AndroidManifest.xml中receiver配置项错误，详见接入文档")
                }
                // The ManifestConfig lists are shared static state written above and read in the
                // loops below, so the assignments must stay before them.
                try {
                    val packageManager = context.packageManager
                    if (packageManager == null) {
                        throw VivoPushException("localPackageManager is null")
                    }
                    // The requested permissions come from this app's package info; each required
                    // name must match one of them exactly.
                    val permissions = packageManager.getPackageInfo(context.packageName, 4096).requestedPermissions
                    if (permissions == null) {
                        throw VivoPushException("Permissions is null!")
                    }
                    loop@ for (permission in ManifestConfig.permissions) {
                        for (requested in permissions) {
                            if (permission == requested) {
                                // A match jumps to the next required permission; falling out of
                                // the inner loop means it was not requested and throws with the
                                // full requested list.
                                continue@loop
                            }
                        }
                        throw VivoPushException("permission : " + permission + "  check fail : " + Arrays.toString(permissions))
                    }
                } catch (e: Exception) {
                    // Any failure in this block, including the VivoPushException thrown inside it,
                    // is rethrown as a new VivoPushException carrying only the message.
                    throw VivoPushException(e.message)
                }
                try {
                    if (context.packageManager == null) throw VivoPushException("localPackageManager is null")
                    // In the RECEIVE-only cases the expected receiver list is empty, yet a null
                    // receiver array still throws here.
                    val receivers = context.packageManager.getPackageInfo(context.packageName, 2).receivers
                    if (receivers == null) {
                        throw VivoPushException("receivers is null")
                    }
                    for (receiverName in ManifestConfig.receivers) {
                        ManifestConfig.checkReceiver(receiverName, receivers, intFlag)
                    }
                } catch (e: Exception) {
                    throw VivoPushException(e.message)
                }
                try {
                    if (context.packageManager == null) throw VivoPushException("localPackageManager is null")
                    val serviceInfos = context.packageManager.getPackageInfo(context.packageName, 4).services
                    if (serviceInfos == null) {
                        throw VivoPushException("serviceInfos is null")
                    }
                    for (serviceName in ManifestConfig.services) {
                        ManifestConfig.checkService(serviceName, serviceInfos, intFlag)
                    }
                } catch (e: Exception) {
                    throw VivoPushException("error " + e.message)
                }
                val localIv: Any?
                try {
                    // Only the presence of local_iv is checked; its value is not used further
                    // here.
                    localIv = ManifestConfig.getMetaValue(context, context.packageName, "local_iv")
                } catch (e: Exception) {
                    throw VivoPushException("getMetaValue error " + e.message)
                }
                if (localIv == null) {
                    throw VivoPushException("AndroidManifest.xml中未配置" + "local_iv")
                }
                val packageName = context.packageName
                // com.vivo.push.api_key is preferred, and api_key is read only when the first is
                // missing; if both are missing, the empty string triggers the error below.
                val apiKey = ManifestConfig.getMetaValue(context, packageName, "com.vivo.push.api_key")
                    ?.toString() ?: run {
                    ManifestConfig.getMetaValue(context, packageName, "api_key")
                }?.toString() ?: ""
                if (TextUtils.isEmpty(apiKey)) {
                    throw VivoPushException("com.vivo.push.api_key is null")
                }

                if (TextUtils.isEmpty(ManifestConfig.getAppId(context, context.packageName))) {
                    throw VivoPushException("com.vivo.push.app_id is null")
                }

                // The SDK version is required only for the pushservice RECEIVE and METHOD setups,
                // and -1 is treated as unset.
                if ((hasReceiverService || hasAIDL) && ManifestConfig.getSdkVersion(context, context.packageName) == -1L) {
                    throw VivoPushException("sdkversion is null")
                }

                // Only the METHOD setup gets its registration receiver and push service components
                // ensured, with a different boolean for each call.
                if (hasAIDL) {
                    ManifestConfig.ensureComponent(context, "com.vivo.pushservice.action.METHOD", "com.vivo.push.sdk.RegistrationReceiver", true)
                    ManifestConfig.ensureComponent(context, "com.vivo.pushservice.action.PUSH_SERVICE", "com.vivo.push.sdk.service.PushService", false)
                }
            }
            // Sent after all checks pass, or straight away when there is no context; any failed
            // check throws before reaching it.
            PushClientManager.getInstance().sendCommand(CommandResponse(0, 1))
        }
    }
}
