/*
 * Routes many unrelated callbacks through one class: each instance holds a target object and a
 * kind number, and most methods cast target to the type they need and act on it. Which methods
 * work depends on what the instance was built around; a method whose cast does not match target
 * throws ClassCastException. Where one method serves several callers (onResult2, w,
 * openScanResult, openWebView, finishScanActivity), kind picks the branch, for example 22 for the
 * scan screen and 11 for an app bar. The secondary constructors build target themselves and fix
 * kind at 7, 16, 6 or 18.
 */
package androidx.profileinstaller

import app.channel.w_2

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.menu.n_2
import androidx.appcompat.view.menu.p_2
import androidx.compose.runtime.snapshots.SnapshotStateList as o_2
import androidx.core.view.c0_2
import androidx.core.view.s2_2
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.load.engine.m_2
import com.bumptech.glide.load.engine.r_2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.navigation.NavigationView
import com.google.common.collect.ImmutableMap
import com.google.common.reflect.v_2
import com.google.common.reflect.z
import com.cyrovio.MainActivity
import com.cyrovio.advanced.entity.ChatBgEntity
import com.cyrovio.advanced.ui.ChatBgListComposeActivity
import com.cyrovio.advanced.ui.PreviewChatBgComposeActivity
import com.cyrovio.base.act.WKCropImageActivity
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.base.base.WKBaseActivity
import com.cyrovio.base.config.AppConfig
import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack
import com.cyrovio.scan.WKScanActivity
import com.cyrovio.scan.WKScanOtherResultActivity
import com.cyrovio.uikit.search.MailListComposeActivity
import com.cyrovio.uikit.search.SearchUserTask
import com.cyrovio.uikit.user.MyHeadPortraitComposeActivity

import app.task.MapUtils
import app.task.WorkerThread
import app.image.ResultCallback
import app.image.SelectedMedia
import app.ui.j0_2
import app.chat.util.UiUtils2
import app.chat.util.r0

import k2.u_2

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Collections
import java.util.Objects
import java.util.concurrent.TimeUnit

// Shrunk library member names, handed on in stubs/
import androidx.activity.result.a
import androidx.viewpager2.widget.d
import androidx.viewpager2.widget.r
import com.google.android.material.appbar.g
import com.google.android.material.appbar.v
import com.google.android.material.bottomsheet.X
import com.google.android.material.bottomsheet.e
import com.google.android.material.bottomsheet.f
import com.google.android.material.bottomsheet.i
import com.google.android.material.bottomsheet.m
import com.google.android.material.internal.i
import com.google.android.material.internal.o
import d8.a
import ff.l

/**
 * target is the single object every role acts on; kind is read only by methods that serve more
 * than one caller, and any value other than the one tested falls to the else branch.
 */
class c_2(val target: Any, val kind: Int) : d_2, u_2, e7.e_2<Any?>, e7.c_2<Any?>, com.bumptech.glide.integration.webp.c_2, t4.a_2, c0_2, com.google.android.material.internal.g_2, z7.a_2,
    n_2, j0_2, ResultCallback, IGetOrSyncHistoryMsgBack, r0, compress.CompressListener {

    /**
     * Moves the pager held in the d field of target on by one page with smooth scrolling, but only
     * when that pager's r flag is set; it returns true either way.
     */
    override fun D(view: View): Boolean {
        val viewPager2 = view as ViewPager2
        val holder = target as com.xiaomi.push.f
        // The index comes from the view argument, not from the pager that is moved: if the passed
        // pager shows item 2, nextItem is 3.
        val nextItem = viewPager2.currentItem + 1
        val pager = holder.d as ViewPager2
        if (pager.r) {
            pager.d(nextItem, true)
        }
        return true
    }

    // Kind 2: the picker's compression callback (target = its OnKeyValueResultCallbackListener):
    // each source is answered with its compressed file's path, or with null when it failed.
    override fun onStart() {
    }

    override fun onSuccess(source: String, file: java.io.File) {
        (target as com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener).onCallback(source, file.absolutePath)
    }

    /**
     * The throwable is dropped; the listener learns of the failure only through the null path.
     */
    override fun onError(source: String, e: Throwable) {
        (target as com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener).onCallback(source, null)
    }

    /**
     * Reads two bytes from the stream in target as a big-endian unsigned 16-bit value, the first
     * byte going to the high eight bits. Example: bytes 0x12 then 0x34 give 0x1234, which is 4660.
     */
    override fun a(): Int {
        val inputStream = target as InputStream

        @Throws(IOException::class)
        fun readUnsignedShort(): Int {
            // The mask 65280 (0xFF00) keeps only bits 8 to 15 after the shift; if the stream is
            // already at its end, both reads return -1 and the masks turn them into 65535.
            val initialByte = inputStream.read() shl 8 and 65280
            return initialByte or (inputStream.read() and 255)
        }

        return readUnsignedShort()
    }

    override fun b(typeface: Typeface) {
        val textHelper = target as com.google.android.material.internal.c_2
        if (textHelper.o(typeface)) {
            textHelper.i(false)
        }
    }

    /**
     * Builds a new r_2 from the seven fields b through h of the factory in target: the first four
     * cast to d4.f, the next two to the engine's n_2 and the last to a_2. Each call returns a
     * fresh object.
     */
    override fun d(): Any {
        val jobFactory = target as m_2
        return r_2(
            jobFactory.b as d4.f, jobFactory.c as d4.f, jobFactory.d as d4.f, jobFactory.e as d4.f,
            jobFactory.f as com.bumptech.glide.load.engine.n_2, jobFactory.g as com.bumptech.glide.load.engine.n_2,
            jobFactory.h as top.zibin.luban.io.a_2
        )
    }

    /**
     * Returns one raw byte as 0 to 255, or -1 at the end of the stream, with no masking.
     */
    override fun e(): Int {
        return (target as InputStream).read()
    }

    /**
     * kind 20 belongs to the chat background list; every other kind is treated as the head
     * portrait screen. Both use only the first selected item.
     */
    override fun onResult2(mediaList: ArrayList<SelectedMedia>) {
        when (kind) {
            20 -> {
                val media = mediaList.firstOrNull()
                val mediaPath = media?.path
                // Nothing is opened when the list is empty or the first item has no path.
                if (!mediaPath.isNullOrEmpty()) {
                    val activity = target as ChatBgListComposeActivity
                    val channelID = activity.channelID
                    val channelType = activity.channelType
                    // The preview is told the image is a local, non-SVG file (isLocal 1, isSvg 0)
                    // and which channel it belongs to.
                    val intent = Intent(activity, PreviewChatBgComposeActivity::class.java)
                    intent.putExtra("channelID", channelID)
                    intent.putExtra("channelType", channelType)
                    intent.putExtra("url", mediaPath)
                    intent.putExtra("isSvg", 0)
                    intent.putExtra("isLocal", 1)
                    activity.startActivity(intent)
                }
            }

            else -> {
                val composeActivity = target as MyHeadPortraitComposeActivity
                // The early return keeps mediaList[0] below from being read on an empty list.
                if (!UiUtils2.isNotEmpty(mediaList)) {
                    return
                }

                val path = mediaList[0].path
                if (!TextUtils.isEmpty(path)) {
                    composeActivity.cropLauncher.a(
                        Intent(composeActivity, WKCropImageActivity::class.java).putExtra(
                            "path",
                            path
                        )
                    )
                }
            }
        }
    }

    /**
     * The page address is built by MapUtils.J from AppConfig.g and the page name, then shown
     * through the base activity's web view.
     */
    override fun onClick(view: View) {
        val activity: WKBaseActivity<*> = target as MainActivity
        activity.showWebView(MapUtils.J(AppConfig.g, "user_agreement.html"))
    }

    /**
     * target is cast only as a type check; the Bundle, which may be null, is passed with the cast
     * status code key to of.g_2.I, and nothing is returned.
     */
    override fun onSuccess(result: Any?) {
        target as c6.b_2
        val bundle = result as Bundle?
        of.g_2.I(bundle, "com.google.android.gms.cast.MAP_CAST_STATUS_CODES_TO_CAST_REASON_CODES")
    }

    override fun finishMailList() {
        (target as MailListComposeActivity).finish()
    }

    /**
     * Writes the flag into the activity's hasPermission state. When it is true, it also starts a
     * WorkerThread running SearchUserTask for that activity; false only clears the state.
     */
    override fun setLoading(loading: Boolean) {
        val outerInstance = target as MailListComposeActivity
        outerInstance.hasPermission.value = loading
        if (loading) {
            WorkerThread(
                SearchUserTask(
                    outerInstance,
                    3
                ), 2
            ).start()
        }
    }

    override fun onSyncing() {
        // Do nothing
    }

    /**
     * Only logs this diagnostic; no state changes.
     */
    override fun h() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    /**
     * Maps a result code to its name, logs it and stores the code as the receiver's result. Code 9
     * and any unknown code map to the empty string.
     */
    override fun i(code: Int, cause: Any?) {
        val resultReceiver = target as ProfileInstallReceiver
        val resultString: String = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }

        when (code) {
            // Codes 6, 7 and 8 log at error level with cause as the throwable, so cause must then
            // be a Throwable or null or the cast throws. Example: code 7 with an IOException logs
            // RESULT_IO_EXCEPTION with its stack trace.
            6, 7, 8 -> Log.e("ProfileInstaller", resultString, cause as Throwable?)
            else -> Log.d("ProfileInstaller", resultString)
        }

        // The code is set after logging, for every code including unknown ones.
        resultReceiver.setResultCode(code)
    }

    /**
     * Skips four bytes and returns how many were actually skipped, 0 to 4. Example: two bytes
     * before the end, skipFully leaves 2 remaining and the result is 4 - 2 = 2.
     */
    override fun j(): Long {
        val inputStream = target as InputStream

        @Throws(IOException::class)
        fun skipFully(bytesToSkip: Long): Long {
            var remaining = bytesToSkip
            while (remaining > 0L) {
                val skipped = inputStream.skip(remaining)
                // skip may return 0 without being at the end; reading one byte tells a stall apart
                // from end of stream, and a successful read counts as one skipped byte.
                if (skipped <= 0L) {
                    if (inputStream.read() == -1) {
                        break
                    }
                    remaining--
                } else {
                    // skip may move fewer bytes than asked, so the loop keeps going until
                    // remaining reaches 0.
                    remaining -= skipped
                }
            }
            return remaining
        }

        return 4L - skipFully(4L)
    }

    /**
     * The view is hidden only when it is attached to a parent, but a(0) is called on target either
     * way.
     */
    fun hideView(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as d8.f).a(0)
    }

    /**
     * Replaces the list's contents with one empty ChatBgEntity followed by all given items, so the
     * list always starts with that blank entry. msg is ignored, and the cast does not check
     * element types.
     */
    fun replaceChatBgList(msg: String, list: List<*>) {
        @Suppress("UNCHECKED_CAST")
        val snapshotList = target as o_2<ChatBgEntity>
        snapshotList.clear()
        snapshotList.add(ChatBgEntity())
        @Suppress("UNCHECKED_CAST")
        snapshotList.addAll(list as Collection<ChatBgEntity>)
    }

    /**
     * kind 22 opens the result screen from the scan activity and then finishes it; other kinds
     * start the same screen from resultHandler.d without finishing anything.
     */
    fun openScanResult(scanText: String) {
        when (kind) {
            22 -> {
                val scanActivity = target as WKScanActivity
                val intent = Intent(
                    scanActivity,
                    WKScanOtherResultActivity::class.java
                )
                intent.putExtra("result", scanText)
                scanActivity.startActivity(intent)
                scanActivity.finish()
            }

            else -> {
                val resultHandler = target as w_2
                val intent = Intent(
                    resultHandler.d,
                    WKScanOtherResultActivity::class.java
                )
                intent.putExtra("result", scanText)
                resultHandler.d.startActivity(intent)
            }
        }
    }

    /**
     * Same split as openScanResult, but it opens the web view with the given url.
     */
    fun openWebView(url: String) {
        when (kind) {
            22 -> {
                val scanActivity = target as WKScanActivity
                val intent = Intent(
                    scanActivity,
                    WKWebViewActivity::class.java
                )
                intent.putExtra("url", url)
                scanActivity.startActivity(intent)
                scanActivity.finish()
            }

            else -> {
                val resultHandler = target as w_2
                val intent = Intent(
                    resultHandler.d,
                    WKWebViewActivity::class.java
                )
                intent.putExtra("url", url)
                resultHandler.d.startActivity(intent)
            }
        }
    }

    /**
     * Only the scan activity (kind 22) is closed; other kinds do nothing.
     */
    fun finishScanActivity() {
        when (kind) {
            22 -> (target as WKScanActivity).finish()
            else -> {}
        }
    }

    /**
     * Looks up the variable in the map held by target, keyed by g_2 wrapping it; a mapped type is
     * passed on to j_2 built from context. With no entry, a variable with no bounds comes back as
     * is; otherwise its bounds are resolved, and if v_2.a is set and they come back equal, the
     * original variable is returned, else z.e gets the declaration, the name and the resolved
     * bounds.
     */
    fun resolveTypeVariable(
        `var`: TypeVariable<*>,
        context: com.google.common.reflect.f
    ): Type? {
        @Suppress("UNCHECKED_CAST")
        val immutableTypeToTypeMap = target as ImmutableMap<Any, Type>
        val key = com.google.common.reflect.g_2(`var`)
        val type = immutableTypeToTypeMap.get(key)
        return if (type == null) {
            val bounds = `var`.bounds
            if (bounds.size == 0) `var` else {
                val resolvedBounds =
                    com.google.common.reflect.j_2(context)
                        .c(bounds)
                if (v_2.a && Arrays.equals(bounds, resolvedBounds)) `var` else z.e(
                    `var`.genericDeclaration,
                    `var`.name,
                    resolvedBounds
                )
            }
        } else com.google.common.reflect.j_2(context)
            .b(type)
    }

    override fun onMenuModeChange(menuBuilder: p_2) {
        // Do nothing
    }

    /**
     * Returns false for every item and touches only target's class.
     */
    override fun onMenuItemSelected(
        menuBuilder: p_2,
        menuItem: MenuItem
    ): Boolean {
        (target as NavigationView).javaClass
        return false
    }

    private fun placeholder() {
        // Do nothing
    }

    /**
     * Hands the finished task to c6.c_2.g under the label joinApplication, using the g field of
     * the c6.s held by target.
     */
    override fun onComplete(task: e7.g_2<Any?>) {
        c6.c_2.g(
            (target as c6.s).g as c6.c_2,
            "joinApplication", task
        )
    }

    /**
     * A null member list resumes the waiting coroutine with an empty list, so the caller never
     * receives null.
     */
    override fun onResult(roomMemberList: List<*>?) {
        @Suppress("UNCHECKED_CAST")
        val continuation = target as kotlinx.coroutines.h_2<List<*>>

        continuation.resumeWith(Result.success(roomMemberList ?: emptyList<Any>()))
    }

    /**
     * kind 11 stores the insets on the app bar; any other kind treats target as a bottom sheet
     * dialog. Both return the insets unchanged.
     */
    override fun w(view: View, windowInsetsCompat: s2_2): s2_2 {
        when (kind) {
            11 -> {
                val appBarLayout = target as AppBarLayout
                // Insets are kept only when the bar fits system windows; otherwise null is stored,
                // so the comparison below also catches a switch to null.
                val windowInsetsCompat2 = if (appBarLayout.fitsSystemWindows) windowInsetsCompat else null
                if (!Objects.equals(appBarLayout.g, windowInsetsCompat2)) {
                    appBarLayout.g = windowInsetsCompat2
                    // Mended: getTopInset() is package-private in the library; it reads the same
                    // stored insets.
                    val willNotDraw =
                        (appBarLayout.g?.systemWindowInsetTop ?: 0) <= 0 || appBarLayout.v == null
                    // willNotDraw is true when there is no top inset or v is null. Example: a top
                    // inset of 24 with v set gives false, so the bar draws.
                    appBarLayout.setWillNotDraw(willNotDraw)
                    // Layout is requested only when the stored insets changed.
                    appBarLayout.requestLayout()
                }
                return windowInsetsCompat
            }

            else -> {
                val dialog = target as com.google.android.material.bottomsheet.i_2
                val onApplyWindow =
                    dialog.m

                // The previous callback is removed first, so each inset change leaves just one
                // such callback registered.
                if (onApplyWindow != null) {
                    dialog.f.X.remove(onApplyWindow)
                }

                val bottomSheetCallback =
                    com.google.android.material.bottomsheet.h_2(dialog.i, windowInsetsCompat)
                dialog.m = bottomSheetCallback

                // e is called with the dialog window before the new callback is added to the
                // behavior's list.
                bottomSheetCallback.e(dialog.window)
                val bottomSheetBehavior = dialog.f

                val bottomSheetCallbacks =
                    bottomSheetBehavior.X

                // The contains check keeps the same object from being added twice.
                if (!bottomSheetCallbacks.contains(bottomSheetCallback)) {
                    bottomSheetCallbacks.add(bottomSheetCallback)
                }

                return windowInsetsCompat
            }
        }
    }

    /**
     * Copies the source's a map into a new HashMap and wraps it read-only, so later changes to
     * source.a do not show through.
     */
    constructor(source: com.bumptech.glide.h_2) : this(
        target = Collections.unmodifiableMap(HashMap(source.a)),
        kind = 7
    )

    /**
     * Keeps the group's overlay as target.
     */
    constructor(viewGroup: ViewGroup) : this(
        target = viewGroup.overlay,
        kind = 16
    )

    // Each set bit of defaultsMask replaces the matching argument with its default value.
    constructor(
        timeout: Int,
        connection: Int,
        socket: Int,
        write: Int,
        defaultsMask: Int,
        connectionPool: de.n0_2,
        executor: ff.c_2,
        readTimeoutRetry: Boolean,
        writeTimeoutRetry: Boolean
    ) : this(
        // Mended: kotlin.run named in full, as a plain run here resolves to the receiver form on
        // the instance not yet built.
        target = kotlin.run {
            // Bit 4 switches the unit for the 5L passed below from seconds to minutes. Bits 1, 2
            // and 0x10 are not read.
            var timeUnit = TimeUnit.SECONDS
            if ((defaultsMask and 4) != 0) {
                timeUnit = TimeUnit.MINUTES
            }
            // Bit 8 swaps in ff.c_2.l for the given executor. Example: a mask of 0x60 sets timeout
            // and connection to 10000 and keeps socket and write as passed.
            val taskRunner = if ((defaultsMask and 8) != 0) ff.c_2.l else executor
            val timeoutValue = if ((defaultsMask and 0x20) != 0) 10000 else timeout
            val connectionValue = if ((defaultsMask and 0x40) != 0) 10000 else connection
            val socketValue = if ((defaultsMask and 0x80) != 0) 10000 else socket
            val writeValue = if ((defaultsMask and 0x100) != 0) 10000 else write
            // No argument feeds this value: it is 0 unless bit 0x200 is set, and then 10000.
            val intervalValue = if ((defaultsMask and 0x200) == 0) 0 else 10000
            val readRetry = if ((defaultsMask and 0x400) != 0) true else readTimeoutRetry
            val writeRetry = if ((defaultsMask and 0x800) != 0) true else writeTimeoutRetry
            // Bit 0x1000 replaces the given pool with a new one built from 6.
            val pool = if ((defaultsMask and 0x1000) != 0) de.n0_2(6) else connectionPool
            val delegate = cf.p_2(
                timeoutValue,
                connectionValue,
                socketValue,
                writeValue,
                intervalValue,
                pool,
                taskRunner,
                readRetry,
                writeRetry
            )
            // The delegate and task runner go into gf.r_2 with 5, 5L and the chosen unit; that
            // object becomes target.
            gf.r_2(
                taskRunner,
                5,
                5L,
                timeUnit,
                gf.e_2.a,
                delegate
            )
        },
        kind = 6
    )

    /**
     * An empty map as target means resolveTypeVariable never finds an entry and always falls back
     * to the variable's bounds.
     */
    constructor() : this(
        target = ImmutableMap.of<Any, Any>(),
        kind = 18
    )
}
