/*
 * Multi-purpose holder whose five untyped slots a to e are cast to whatever the current role
 * needs. One role is a registry of lifecycle-bound cameras: a is the lock, b maps keys to cameras,
 * c maps owner observers to key sets, and d is a stack of active owners. Another role caches bidi
 * runs per text segment of a Layout and turns cursor offsets into horizontal positions. Other
 * roles draw an overlay and a centered drawable on a view, load a Uri on a background task, decode
 * emoji bitmaps from assets, read a data asset behind a latch, build transport events, and order
 * image-picker intents. Every method casts the slots to the types stored by the matching
 * constructor, so only the methods of the role an instance was built for can be used on it.
 */
package androidx.camera.lifecycle

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.provider.MediaStore
import android.service.media.MediaBrowserService
import android.text.Layout
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.h_2
import androidx.camera.core.impl.w_2
import androidx.camera.core.internal.CameraUseCaseAdapter.CameraException
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.e0_2
import androidx.lifecycle.h0
import androidx.media.MediaBrowserServiceCompat
import app.consumer.k_2
import app.consumer.m_2
import com.google.android.gms.cast.framework.media.ImageHints
import com.google.android.gms.common.internal.t_2
import com.google.zxing.qrcode.encoder.i_2
import com.xiaomi.push.v3
import java.io.IOException
import java.io.InputStream
import java.text.Bidi
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean
import okio.ByteString
import q5.o_2
import q5.v_2
import tf.f0_2
import motion.j_2

// Holder whose five slots are used differently depending on the constructor.
@Suppress("DEPRECATION", "UNCHECKED_CAST")
class d_2 : qf.b_2, com.google.android.datatransport.runtime.dagger.internal.b_2 {
    /**
     * Lock object for the camera registry, the Layout for offset methods, the Context for Uri
     * loading, the drawing view, the transport context or a provider, depending on the role.
     */
    @JvmField
    var a: Any? = null
    /**
     * Key-to-camera map, segment end offsets, image hints, target view, emoji map, latch, service
     * instance or event name, depending on the role.
     */
    @JvmField
    var b: Any? = null
    /**
     * Observer-to-key-set map, per-segment Bidi cache, current Uri, overlay paint, preferred
     * package list, first suffix list or encoding, depending on the role.
     */
    @JvmField
    var c: Any? = null
    /**
     * Active-owner stack, computed flags, running load task, overlay info, bitmap cache, exception
     * list or transformer, depending on the role.
     */
    @JvmField
    var d: Any? = null
    /**
     * Coordinator, spare char buffer, centered drawable, asset name, compat service or transport,
     * depending on the role.
     */
    @JvmField
    var e: Any? = null

    /**
     * Fills all five slots as given, for the roles whose slots are prepared by the caller, such as
     * the text-layout, transport and provider roles.
     */
    constructor(a: Any?, b: Any?, c: Any?, d: Any?, e: Any?) {
        this.a = a
        this.b = b
        this.c = c
        this.d = d
        this.e = e
    }

    /**
     * Reuses the instance already in d by copying a, b and c into it, so repeated updates do not
     * allocate; null clears the overlay.
     */
    fun A(info: n7.d_2?) {
        val view: View = b as ViewGroup
        if (info == null) {
            d = null
        } else {
            val target = d as n7.d_2?
            if (target == null) {
                d = n7.d_2(info)
            } else {
                target.a = info.a
                target.b = info.b
                target.c = info.c
            }
            // Once c reaches the value ca.c_2.t gives for this center and view size, with 1e-4 of
            // slack, it is replaced by Float.MAX_VALUE. For example, c = 499.99995 against 500
            // passes. e() and p() treat that marker as no overlay, and n() turns it back into the
            // computed value.
            if (info.c + 1.0E-4f >= ca.c_2.t(info.a, info.b, view.width, view.height)) {
                (d as n7.d_2).c = Float.MAX_VALUE
            }
        }
        // Without this, the view keeps showing the old overlay until something else triggers a
        // draw.
        view.invalidate()
    }

    /**
     * Calls s() on each camera registered under the owner's observer. Nothing happens when the
     * owner has no observer, because j() returns null.
     */
    fun B(owner: e0_2) {
        synchronized(a!!) {
            val camera = j(owner)
            if (camera != null) {
                for (key in (c as HashMap<Any?, Any?>)[camera] as Set<a_2>) {
                    val lifecycleCamera = (b as HashMap<Any?, Any?>)[key] as b_2
                    lifecycleCamera.s()
                }
                return
            }
        }
    }

    /**
     * Runs t() on each registered camera, then z() on its owner. z() takes the owner off the
     * active stack and resumes whichever owner is left on top.
     */
    fun C() {
        synchronized(a!!) {
            for (key in (b as HashMap<Any?, Any?>).keys as Set<a_2>) {
                val lifecycleCamera = (b as HashMap<Any?, Any?>)[key] as b_2
                lifecycleCamera.t()
                z(lifecycleCamera.p())
            }
        }
    }

    /**
     * Only cameras whose q() is non-empty get u(); cameras without use cases are left untouched.
     */
    fun D(owner: e0_2) {
        synchronized(a!!) {
            val camera = j(owner)
            for (key in (c as HashMap<Any?, Any?>)[camera] as Set<a_2>) {
                val lifecycleCamera = (b as HashMap<Any?, Any?>)[key] as b_2
                if (!lifecycleCamera.q().isEmpty()) {
                    lifecycleCamera.u()
                }
            }
        }
    }

    /**
     * Cancels any pending load and clears the Uri, then drops the reference kept in e.
     */
    fun E() {
        G()
        e = null
    }

    /**
     * A null Uri only cancels. The same Uri as the current one is ignored, so repeated calls do
     * not restart the load. A new Uri cancels the old task before starting another one.
     */
    fun F(uri: Uri?) {
        val context = a as Context
        val imageHints = b as ImageHints
        if (uri == null) {
            G()
            return
        }
        if (uri != c as Uri?) {
            G()
            c = uri
            // With the one-argument constructor the hints are ImageHints(-1, 0, 0): width 0 fails
            // the test and the task is built with 0 by 0.
            d = if (imageHints.widthInPixels != 0 && imageHints.heightInPixels != 0) {
                e6.b_2(context, imageHints.widthInPixels, imageHints.heightInPixels, this)
            } else {
                e6.b_2(context, 0, 0, this)
            }
            val task = d as e6.b_2
            t_2.j(task)
            val currentUri = c as Uri
            t_2.j(currentUri)
            // The task runs on the shared thread pool, so several loads can overlap; G() cancels
            // the previous one so only the latest task stays referenced in d.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, currentUri)
        }
    }

    /**
     * cancel(true) allows the running task to be interrupted. c is cleared even when no task
     * exists, so the next F() always starts a load.
     */
    fun G() {
        val task = d as e6.b_2?
        if (task != null) {
            task.cancel(true)
            d = null
        }
        c = null
    }

    /**
     * Segments are bounded by the exclusive end offsets in b, and both a hit and a miss are cached
     * through the flag array in d. For example, with ends [5, 12], segment 1 covers chars 5 to 12
     * and has length 7.
     */
    fun a(lineIndex: Int): Bidi? {
        val layout = a as Layout
        val lineEnds = b as ArrayList<Int>
        val runMap = c as ArrayList<Bidi?>
        val runComputed = d as BooleanArray
        if (runComputed[lineIndex]) { // Already computed, return the value.
            return runMap[lineIndex]
        }
        val lineStart = if (lineIndex != 0) lineEnds[lineIndex - 1] else 0
        val lineEnd = lineEnds[lineIndex]
        val lineLength = lineEnd - lineStart
        // Compute the run information for the given line, cache it and return the result
        val buffer = e as CharArray?
        val chars = if (buffer == null || buffer.size < lineLength) CharArray(lineLength) else buffer
        TextUtils.getChars(
            layout.text,
            lineStart,
            lineEnd,
            chars, 0
        )
        var result: Bidi? = null
        if (Bidi.requiresBidi(chars, 0, lineLength)) {
            // The base direction comes from the paragraph direction of the layout line that
            // contains the segment start, so neutral characters resolve the same way as the layout
            // resolves them.
            val baseLevel =
                if (layout.getParagraphDirection(layout.getLineForOffset(m(lineIndex))) ==
                    Layout.DIR_RIGHT_TO_LEFT
                ) Bidi.DIRECTION_RIGHT_TO_LEFT else Bidi.DIRECTION_LEFT_TO_RIGHT
            val bidi = Bidi(chars, 0, null, 0, lineLength, baseLevel)
            // A single-run result is stored as null, so callers take the simpler single-direction
            // path in i().
            if (bidi.runCount != 1) {
                result = bidi
            }
        }
        runMap[lineIndex] = result
        runComputed[lineIndex] = true
        // Keep a spare buffer only if the cached Bidi does not hold on to it.
        var spare: CharArray? = chars
        if (result != null) {
            val cached = e as CharArray?
            spare = if (chars === cached) null else cached
        }
        e = spare
        return result
    }

    /**
     * Requires a non-empty use case collection. When the coordinator is null or its b is not 2,
     * each owner may have only one camera with use cases. The adapter calls run in this order and
     * any CameraException is rethrown as IllegalArgumentException.
     */
    fun b(lifecycleCamera: b_2, list: List<*>, useCases: Collection<*>, coordinator: u.a_2?) {
        synchronized(a!!) {
            androidx.core.util.f.a(!useCases.isEmpty())
            // The coordinator is stored before it is read back below, and w() later reads the same
            // value.
            this.e = coordinator
            val owner = lifecycleCamera.p()
            val camera = j(owner)
            if (camera != null) {
                val keys = (c as HashMap<Any?, Any?>)[camera] as Set<a_2>
                val currentCoordinator = e as u.a_2?
                if (currentCoordinator == null || (currentCoordinator as i_2).b != 2) {
                    for (key in keys) {
                        val otherLifecycleCamera = (b as HashMap<Any?, Any?>)[key] as b_2
                        if (otherLifecycleCamera != lifecycleCamera && !otherLifecycleCamera.q().isEmpty()) {
                            throw IllegalArgumentException(
                                "Multiple LifecycleCameras with use cases are registered to the same " +
                                        "LifecycleOwner."
                            )
                        }
                    }
                }
                try {
                    lifecycleCamera.c.I()
                    lifecycleCamera.c.G(list)
                    lifecycleCamera.c(useCases)
                } catch (cameraException: CameraException) {
                    throw IllegalArgumentException(cameraException)
                }
                // An owner that is already started is activated immediately; others wait for their
                // lifecycle to reach that state.
                if ((owner.lifecycle as h0).d.isAtLeast(Lifecycle.State.STARTED)) {
                    w(owner)
                }
                return
            }
        }
    }

    /**
     * Builds one h_2 input for each of the key's a and b sides. Each side takes its reset option
     * only when the matching new option's c is true, and null otherwise. It then links the
     * consumer in the entry value exactly once and hangs a listener on the resulting future.
     */
    fun c(
        resetSurfaceOptionA: w_2?,
        resetSurfaceOptionB: w_2?,
        newSurfaceOptionA: m_2,
        newSurfaceOptionB: m_2,
        currentEffect: Map.Entry<*, *>
    ) {
        val pair = currentEffect.value as m_2
        val inputA = h_2(
            newSurfaceOptionA.g.a,
            (currentEffect.key as c0.a_2).a.d,
            if (newSurfaceOptionA.c) resetSurfaceOptionA else null,
            (currentEffect.key as c0.a_2).a.f,
            (currentEffect.key as c0.a_2).a.g
        )
        val inputB = h_2(
            newSurfaceOptionB.g.a,
            (currentEffect.key as c0.a_2).b.d,
            if (newSurfaceOptionB.c) resetSurfaceOptionB else null,
            (currentEffect.key as c0.a_2).b.f,
            (currentEffect.key as c0.a_2).b.g
        )
        val size = (currentEffect.key as c0.a_2).a.c
        androidx.camera.core.c_2.j()
        pair.a()
        // pair.j must still be false here and is set right after, so a second call on the same
        // pair fails this check.
        androidx.core.util.f.f(!pair.j, "Consumer can only be linked once.")
        pair.j = true
        val link = pair.l
        // The chained future and its listener both use the same executor from e_2.F().
        val future = w.h_2.f(link.c(), k_2(pair, link, size, inputA, inputB), androidx.camera.core.impl.utils.e_2.F())
        val listener = qd.a_2(this, pair, false)
        val executor = androidx.camera.core.impl.utils.e_2.F()
        future.addListener(w.g_2(future, listener, 0), executor)
    }

    /**
     * Creates a camera for the owner and the adapter's id, rejecting a duplicate key. It calls s()
     * at once when the adapter's A() list is empty. A destroyed owner gets the camera back but is
     * never registered, so no observer is attached.
     */
    fun d(
        lifecycleOwner: e0_2,
        cameraUseCaseAdapter: x.e_2
    ): b_2 {
        synchronized(a!!) {
            val foregroundCameraId = cameraUseCaseAdapter.e
            val mergedId = a_2(lifecycleOwner, foregroundCameraId)
            androidx.core.util.f.b(
                (b as HashMap<Any?, Any?>)[mergedId] == null,
                "LifecycleCamera already exists for the given LifecycleOwner and set of cameras"
            )
            val lifecycleCamera = LifecycleCameras.create(lifecycleOwner, cameraUseCaseAdapter)
            if ((cameraUseCaseAdapter.A() as ArrayList<*>).isEmpty()) {
                lifecycleCamera.s()
            }
            if ((lifecycleOwner.lifecycle as h0).d == Lifecycle.State.DESTROYED) {
                return lifecycleCamera
            }
            u(lifecycleCamera)
            return lifecycleCamera
        }
    }

    /**
     * Draws the border through the n7.e_2 view, then fills the whole view with the paint unless
     * its alpha is 0. The constructor sets color 0, so the fill is skipped until y() sets a
     * visible color.
     */
    fun e(canvas: Canvas) {
        val overlayPaint = c as Paint
        val borderDrawer = a as ViewGroup
        val view: View = b as ViewGroup
        val revealInfo = d as n7.d_2?
        val overlayVisible = !(revealInfo == null || revealInfo.c == Float.MAX_VALUE)
        if (overlayVisible) {
            (borderDrawer as n7.e_2).c(canvas)
            if (Color.alpha(overlayPaint.color) != 0) {
                canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), overlayPaint)
            }
        } else {
            (borderDrawer as n7.e_2).c(canvas)
            if (Color.alpha(overlayPaint.color) != 0) {
                canvas.drawRect(0f, 0f, view.width.toFloat(), view.height.toFloat(), overlayPaint)
            }
        }

        // Draw the icon if there is one.
        val content = e as Drawable?
        if (content != null && d as n7.d_2? != null) {
            val bounds = content.bounds
            val translateX = (d as n7.d_2).a - bounds.width() / 2f
            val translateY = (d as n7.d_2).b - bounds.height() / 2f
            canvas.translate(translateX, translateY)
            (e as Drawable).draw(canvas)
            canvas.translate(-translateX, -translateY)
        }
    }

    /**
     * Clamps the offset to the end of the line that getLineForOffset picked, so the measurement
     * stays on that line.
     */
    fun f(offset: Int, usePrimaryDirection: Boolean): Float {
        val layout = a as Layout
        val lineIndex = layout.getLineForOffset(offset)
        val lineEnd = layout.getLineEnd(lineIndex)
        val actualOffset = if (offset > lineEnd) lineEnd else offset
        return if (usePrimaryDirection) layout.getPrimaryHorizontal(actualOffset) else
            layout.getSecondaryHorizontal(actualOffset)
    }

    /**
     * Returns null for an unknown code. Bitmaps are cached in d by asset path, and only successful
     * decodes are stored. A failed decode is therefore retried on the next call, while this call
     * returns a drawable with a null bitmap.
     */
    fun g(context: Context, code: String): BitmapDrawable? {
        val emoji = (b as HashMap<Any?, Any?>)[code] as ya.c_2? ?: return null
        val key = emoji.b
        var bitmap = (d as ya.a_2)[key] as Bitmap?
        if (bitmap == null) {
            var `is`: InputStream? = null
            var loaded: Bitmap? = null
            try {
                val res = context.resources
                val opts = BitmapFactory.Options()
                // The asset is declared at a fixed source density and scaled to the device density
                // on decode, so emoji keep the same physical size across screens.
                opts.inDensity = 240
                opts.inScreenDensity = res.displayMetrics.densityDpi
                opts.inTargetDensity = res.displayMetrics.densityDpi
                `is` = context.assets.open(key)
                val decoded = BitmapFactory.decodeStream(`is`, Rect(), opts)
                if (decoded != null) {
                    (d as ya.a_2).put(key, decoded)
                }
                loaded = decoded
            } catch (ex: Exception) {
                // Loading failed; the drawable is created without a bitmap.
            } finally {
                `is`?.let {
                    try {
                        it.close()
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
            }
            bitmap = loaded
        }
        return BitmapDrawable(context.resources, bitmap)
    }

    /**
     * Each call pulls fresh values from all five providers and builds a new u5.a_2, passing them
     * in slot order a to e.
     */
    override fun get(): Any {
        return u5.a_2(
            (a as ge.a_2).get() as Executor,
            (b as ge.a_2).get() as r5.d_2,
            (c as ge.a_2).get() as top.zibin.luban.io.a_2,
            (d as ge.a_2).get() as com.google.android.datatransport.runtime.scheduling.persistence.EventStore,
            (e as ge.a_2).get() as x5.b_2
        )
    }

    /**
     * Lists every activity that handles the image action as an explicit intent. Packages named in
     * c move to the front, in c's order. For example, found [A, B, C] with c = [C, A] gives [C, A,
     * B].
     */
    fun h(pm: PackageManager, action: String): ArrayList<Intent> {
        val ret = ArrayList<Intent>() // 过滤返回的Activity

        // ACTION_GET_CONTENT is sent without a data Uri; any other action targets the external
        // images collection.
        val intent = if (action == Intent.ACTION_GET_CONTENT) {
            Intent(action)
        } else {
            Intent(action, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        }
        intent.type = "image/*"

        // 系统内可以处理该Intent的Activity列表
        val resolveInfos: List<ResolveInfo>
        // On API 33 and later the flags go through ResolveInfoFlags; older versions use the int
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            resolveInfos = pm.queryIntentActivities(intent, PackageManager.ResolveInfoFlags.of(0))
        } else {
            resolveInfos = pm.queryIntentActivities(intent, 0)
        }

        for (res in resolveInfos) {
            val gallery = Intent(intent)
            gallery.component = ComponentName(
                res.activityInfo.packageName, res.activityInfo.name
            )
            gallery.`package` = res.activityInfo.packageName
            ret.add(gallery)
        }

        // 首选应用
        val result = ArrayList<Intent>()
        // Only the first intent of each preferred package is moved; packages that were not found
        // are skipped.
        for (packageName in c as List<String?>) {
            var temp: Intent? = null
            for (intent1 in ret) {
                if (intent1.`package` == packageName) {
                    temp = intent1
                    break
                }
            }
            if (temp != null) {
                ret.remove(temp)
                result.add(temp)
            }
        }
        ret.addAll(0, result)
        return ret
    }

    /**
     * Gives the x position of a cursor offset. Only an upstream offset that sits exactly on an
     * inner line boundary needs the bidi-aware path; every other case uses f().
     */
    fun i(offset: Int, usePrimaryDirection: Boolean, upstream: Boolean): Float {
        var offset = offset
        val layout = a as Layout

        if (!upstream) {
            return f(offset, usePrimaryDirection)
        }

        // Line index chosen with the upstream flag, so an offset at a line break can resolve to
        // the earlier line.
        val lineIndex = k1.t_2.c(layout, offset, upstream)
        val lineStart = layout.getLineStart(lineIndex)
        val lineEnd = layout.getLineEnd(lineIndex)
        if (offset != lineStart && offset != lineEnd) { // Not at the line boundary
            return f(offset, usePrimaryDirection)
        }
        if (offset == 0 || offset == layout.text.length) { // At start or end of text
            return f(offset, usePrimaryDirection)
        }

        val targetRunIndex = l(offset, upstream)
        var rtl = layout.getParagraphDirection(layout.getLineForOffset(m(targetRunIndex))) ==
                Layout.DIR_RIGHT_TO_LEFT
        // Line end without trailing whitespace
        val lineLimit = q(lineEnd, lineStart)
        val runStart = m(targetRunIndex)
        val internalLineStart = lineStart - runStart
        val internalLineLimit = lineLimit - runStart
        val bidi = a(targetRunIndex)
        val bidiRun = bidi?.createLineBidi(internalLineStart, internalLineLimit)
        if (bidiRun != null && bidiRun.runCount != 1) {
            // More than one run, get all the run bounds in visual order.
            val runCount = bidiRun.runCount
            // Each entry keeps the absolute run start and limit and whether the level is odd,
            // which means a right-to-left run; they are read back below as a, b and c.
            val runStartList = Array(runCount) { k ->
                k1.m_2(
                    bidiRun.getRunStart(k) + lineStart,
                    bidiRun.getRunLimit(k) + lineStart,
                    bidiRun.getRunLevel(k) % 2 == 1
                )
            }
            val levels = ByteArray(bidiRun.runCount) { k -> bidiRun.getRunLevel(k).toByte() }
            // Reorders the entries in place so array order matches left-to-right display order.
            Bidi.reorderVisually(levels, 0, runStartList, 0, runCount)
            if (offset == lineStart) { // At the start of the line
                var targetRunStart = 0
                while (true) {
                    if (targetRunStart >= runCount) {
                        targetRunStart = -1
                        break
                    }
                    if (runStartList[targetRunStart].a == offset) {
                        break
                    }
                    targetRunStart++
                }
                val targetRun = runStartList[targetRunStart]
                if (usePrimaryDirection || rtl == targetRun.c) {
                    rtl = !rtl
                }
                // The leftmost or rightmost run maps to the line edge; any other run uses the
                // position of its visual neighbour's start.
                if (targetRunStart == 0 && rtl) {
                    return layout.getLineLeft(lineIndex)
                }
                if (targetRunStart == runCount - 1 && !rtl) {
                    return layout.getLineRight(lineIndex)
                }
                if (rtl) {
                    return layout.getPrimaryHorizontal(runStartList[targetRunStart - 1].a)
                }
                return layout.getPrimaryHorizontal(runStartList[targetRunStart + 1].a)
            }
            // The offset is located at the end of a run.
            if (offset > lineLimit) { // The offset is in trailing whitespace
                offset = q(offset, lineStart)
            }
            var targetRunEnd = 0
            while (true) {
                if (targetRunEnd >= runCount) {
                    targetRunEnd = -1
                    break
                }
                if (runStartList[targetRunEnd].b == offset) {
                    break
                }
                targetRunEnd++
            }
            val targetRun = runStartList[targetRunEnd]
            if (!usePrimaryDirection && rtl != targetRun.c) {
                rtl = !rtl
            }
            if (targetRunEnd == 0 && rtl) {
                return layout.getLineLeft(lineIndex)
            }
            if (targetRunEnd == runCount - 1 && !rtl) {
                return layout.getLineRight(lineIndex)
            }
            if (rtl) {
                return layout.getPrimaryHorizontal(runStartList[targetRunEnd - 1].b)
            }
            return layout.getPrimaryHorizontal(runStartList[targetRunEnd + 1].b)
        }
        // Only one run for the line.
        val levelAtOffset = layout.isRtlCharAt(lineStart)
        if (usePrimaryDirection || rtl == levelAtOffset) {
            rtl = !rtl
        }
        return if (if (offset == lineStart) rtl else !rtl) layout.getLineLeft(lineIndex) else
            layout.getLineRight(lineIndex)
    }

    /**
     * Linear scan over the observers, matching by owner equality, under the lock.
     */
    fun j(owner: e0_2): c_2? {
        synchronized(a!!) {
            for (key in (c as HashMap<Any?, Any?>).keys) {
                val observer = key as c_2
                if (owner == observer.b) {
                    return observer
                }
            }
            return null
        }
    }

    /**
     * The returned collection is a read-only view over the map's values, not a copy, so it
     * reflects later registrations.
     */
    fun k(): Collection<Any?> {
        synchronized(a!!) {
            return Collections.unmodifiableCollection((b as HashMap<Any?, Any?>).values)
        }
    }

    /**
     * A negative search result is decoded as the insertion point, and an exact hit on a segment
     * end moves to the next segment. For example, with ends [5, 12] and offset 5, the exact hit
     * gives 1; upstream mode brings it back to 0.
     */
    fun l(offset: Int, upstream: Boolean): Int {
        val lineEnds = b as ArrayList<Int>
        var index: Int = d6.c_2.g(lineEnds, offset)
        if (index < 0) {
            index = -index - 1
        } else {
            // exact line-break case. the index should point the next line.
            index++
        }
        // In upstream mode an offset exactly at a line end belongs to the previous line.
        if (upstream && index > 0 && offset == lineEnds[index - 1]) {
            return index - 1
        }
        return index
    }

    /**
     * A segment starts where the previous one ends, and the first segment starts at offset 0.
     */
    fun m(lineIndex: Int): Int {
        if (lineIndex == 0) {
            return 0
        }
        return (b as ArrayList<Int>)[lineIndex - 1]
    }

    /**
     * Returns a new n7.d_2 built from d, so the stored value keeps its Float.MAX_VALUE marker. The
     * copy carries the size computed from the current view instead.
     */
    fun n(): n7.d_2? {
        val revealInfo = d as n7.d_2? ?: return null
        val result = n7.d_2(revealInfo)
        if (result.c == Float.MAX_VALUE) {
            val view: View = b as ViewGroup
            result.c = ca.c_2.t(result.a, result.b, view.width, view.height)
        }
        return result
    }

    /**
     * True only when the owner is registered and at least one of its cameras has a non-empty q().
     */
    fun o(owner: e0_2): Boolean {
        synchronized(a!!) {
            val camera = j(owner) ?: return false
            val keys = (c as HashMap<Any?, Any?>)[camera] as Set<a_2>
            for (key in keys) {
                val lifecycleCamera = (b as HashMap<Any?, Any?>)[key] as b_2
                if (!lifecycleCamera.q().isEmpty()) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * True when the view's d() holds and no overlay is active, meaning there is no info or only
     * the marker.
     */
    fun p(): Boolean {
        if (((a as ViewGroup) as n7.e_2).d()) {
            val revealInfo = d as n7.d_2?
            if (revealInfo == null || revealInfo.c == Float.MAX_VALUE) {
                return true
            }
        }
        return false
    }

    // Moves the offset back over trailing whitespace, not past the limit.
    fun q(offset: Int, limit: Int): Int {
        var i = offset
        while (i > limit) {
            val charCurrent = (a as Layout).text[i - 1]
            if (charCurrent != ' ' && charCurrent != '\n' && charCurrent != '\u1680' &&
                (charCurrent < '\u2000' || charCurrent > '\u200A' || charCurrent == '\u2007') &&
                charCurrent != '\u205F' && charCurrent != '\u3000'
            ) {
                return i
            }
            i--
        }
        return i
    }

    /**
     * Opens the asset named in e through the platform's application context. It throws IOException
     * when the context or its assets are unavailable.
     */
    @Throws(IOException::class)
    fun r(): tf.c_2 {
        val platform = nf.e_2.a as nf.d_2?
        val applicationContext = platform?.a()
        if (applicationContext != null) {
            val assets: AssetManager? = applicationContext.assets
            if (assets != null) {
                val stream = assets.open(e as String)
                return tf.c_2(stream, f0_2(), 1)
            }
        }
        throw IOException("Platform applicationContext not initialized")
    }

    /**
     * b is stored before onCreate() runs, so code reached from onCreate can already find the
     * service.
     */
    fun s() {
        val service: MediaBrowserService = d3.b_2(this, e as MediaBrowserServiceCompat)
        b = service
        service.onCreate()
    }

    /**
     * Reads two blocks, each an int length followed by that many bytes, in fixed order. Both are
     * published under this object's monitor.
     */
    @Throws(IOException::class)
    fun t() {
        try {
            val publicSuffixList: ByteString
            val publicSuffixExceptionList: ByteString
            j_2.e(r()).use { data ->
                publicSuffixList = data.s(data.readInt().toLong())
                publicSuffixExceptionList = data.s(data.readInt().toLong())
            }
            synchronized(this) {
                this.c = publicSuffixList
                this.d = publicSuffixExceptionList
            }
        } finally {
            (b as CountDownLatch).countDown()
        }
    }

    /**
     * Stores the camera under a key built from its owner and the adapter's q and r. The owner's
     * first camera creates a key set and an observer, which is added to the owner's lifecycle
     * once. Later cameras join the existing set.
     */
    fun u(lifecycleCamera: b_2) {
        synchronized(a!!) {
            val lifecycleOwner = lifecycleCamera.p()
            val useCaseAdapter = lifecycleCamera.c
            val key = a_2(
                lifecycleOwner,
                x.e_2s.w(useCaseAdapter.q, useCaseAdapter.r)
            )
            val oldLifecycleCamera = j(lifecycleOwner)
            val lifecycleCameras = if (oldLifecycleCamera != null) {
                (c as HashMap<Any?, Any?>)[oldLifecycleCamera] as MutableSet<Any?>
            } else {
                HashSet()
            }
            lifecycleCameras.add(key)
            (b as HashMap<Any?, Any?>)[key] = lifecycleCamera

            if (oldLifecycleCamera == null) {
                val lifecycleObserver = c_2(lifecycleOwner, this)
                (c as HashMap<Any?, Any?>)[lifecycleObserver] = lifecycleCameras
                lifecycleOwner.lifecycle.a(lifecycleObserver)
            }
        }
    }

    /**
     * Builds an event context from the transport context's backend and extras plus the event
     * priority. A null backend name or priority throws NullPointerException. The payload goes
     * through the transformer and is tagged with the encoding. The built event is executed on the
     * scheduler's executor.
     */
    fun v(event: n5.a_2) {
        val callback = nc.e_2(29)
        val transport = e as v_2
        val transportContext = a as q5.l_2
        val name = b as String
        val transformer = d as n5.d_2
        val encoding = c as n5.c_2
        val scheduler = transport.c
        val priority = event.c
        val contextBuilder = q5.t_2.a()
        val backendName = transportContext.a ?: throw NullPointerException("Null backendName")
        contextBuilder.a = backendName
        if (priority == null) {
            throw NullPointerException("Null priority")
        }
        contextBuilder.c = priority
        contextBuilder.b = transportContext.b
        val eventContext = contextBuilder.a()
        val eventBuilder = q5.i_2()
        eventBuilder.f = HashMap()
        eventBuilder.d = transport.a.b()
        eventBuilder.e = transport.b.b()
        eventBuilder.a = name
        eventBuilder.c = o_2(encoding, transformer.apply(event.b) as ByteArray)
        eventBuilder.b = event.a
        val builtEvent = eventBuilder.b()
        val queue = scheduler as u5.a_2
        queue.b.execute(androidx.camera.camera2.internal.compat.f(queue, eventContext, callback, builtEvent))
    }

    /**
     * Activates an owner that has cameras with use cases. When the coordinator's b is 2, the stack
     * is left unchanged and the owner is resumed alongside others. Otherwise the current top is
     * suspended and the owner moves to the top of the stack.
     */
    fun w(owner: e0_2) {
        synchronized(a!!) {
            if (o(owner)) {
                if ((d as ArrayDeque<e0_2>).isEmpty()) {
                    (d as ArrayDeque<e0_2>).push(owner)
                } else {
                    val coordinator = e as u.a_2?
                    if (coordinator == null || (coordinator as i_2).b != 2) {
                        // Check and stop the previous active ones.
                        val currentActive = (d as ArrayDeque<e0_2>).peek()
                        if (owner != currentActive) {
                            B(currentActive)
                            (d as ArrayDeque<e0_2>).remove(owner)
                            (d as ArrayDeque<e0_2>).push(owner)
                        }
                    }
                }
                D(owner)
                return
            }
        }
    }

    /**
     * Invalidates so e() draws the new drawable; null removes it.
     */
    fun x(drawable: Drawable?) {
        e = drawable
        (b as ViewGroup).invalidate()
    }

    fun y(color: Int) {
        (c as Paint).color = color
        (b as ViewGroup).invalidate()
    }

    /**
     * Removing the owner before resuming the new top ensures the owner that just stopped is not
     * resumed again.
     */
    fun z(owner: e0_2) {
        synchronized(a!!) {
            (d as ArrayDeque<e0_2>).remove(owner)
            B(owner)
            // Resume the next owner in line, if any.
            if (!(d as ArrayDeque<e0_2>).isEmpty()) {
                D((d as ArrayDeque<e0_2>).peek())
            }
        }
    }

    /**
     * Hints of width 0 make F() load without a target size.
     */
    constructor(context: Context) : this(context, ImageHints(-1, 0, 0))

    constructor(a1: Context, b1: ImageHints) {
        this.a = a1
        this.b = b1
        // G() clears the Uri and task slots, so the first F() call always starts a load.
        G()
    }

    /**
     * Value 11 prepares the latch and asset name used by t() and r(). Value 13 prepares a list, a
     * map and an empty name. Any other value sets up the camera registry: a lock, two maps and the
     * active-owner stack.
     */
    constructor(privateUse: Int) {
        when (privateUse) {
            11 -> {
                a = AtomicBoolean(false)
                b = CountDownLatch(1)
                e = "PublicSuffixDatabase.list"
            }

            13 -> {
                c = ArrayList<Any?>()
                b = HashMap<Any?, Any?>()
                e = ""
            }

            else -> {
                a = Any()
                b = HashMap<Any?, Any?>()
                c = HashMap<Any?, Any?>()
                d = ArrayDeque<Any?>()
            }
        }
    }

    /**
     * The same view fills a and b, and it must be an n7.e_2. setWillNotDraw(false) lets the view's
     * drawing reach e(). The overlay paint starts fully transparent.
     */
    constructor(service: n7.e_2) {
        a = service as ViewGroup
        val view = service as View
        b = view as ViewGroup
        view.setWillNotDraw(false)
        Path()
        Paint(7)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        c = paint
        paint.color = 0
    }

    /**
     * The compat service fills both d and e, so s() can build the platform service from e.
     */
    constructor(mediaBrowserServiceCompat: MediaBrowserServiceCompat) {
        e = mediaBrowserServiceCompat
        d = mediaBrowserServiceCompat
        a = ArrayList<Any?>()
    }

    constructor()
}
