/*
 * Runs one of many small deferred actions when run() is called, chosen by the integer code a, with
 * the untyped slots b, c and d cast to whatever that branch expects. A slot holding an object of
 * another type fails with ClassCastException. Codes 8 and 11 choose between two runnables by
 * reading a flag on an edge object, and the runnable s sets that flag in its codes 13 and 15
 * before calling c(). Any code outside 0 to 18 takes the scheduling branch, whose result reaches a
 * callback that only the secondary constructor sets.
 */
package androidx.camera.camera2.internal.compat

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.hardware.camera2.CameraCaptureSession
import android.util.Log
import android.util.Size
import android.view.Surface
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.d2_2
import androidx.camera.core.e1_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.w0_2
import androidx.lifecycle.m0_2
import androidx.lifecycle.s0_2
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener

import com.google.common.util.concurrent.a1_2
import com.google.common.util.concurrent.r0
import com.cyrovio.base.ui.components.ActionBarPopupWindow.ActionBarPopupWindowLayout
import com.cyrovio.imsdk.entity.WKSyncChat
import com.cyrovio.imsdk.interfaces.ISyncConversationChatBack
import com.cyrovio.imsdk.manager.ConversationManager
import com.cyrovio.imsdk.message.MessageRunnable
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener

import java.util.concurrent.ThreadPoolExecutor
import java.util.logging.Logger

import app.chat.util.i0_2

/**
 * b is usually the receiver and c and d its arguments; none of the four are reassigned in run(),
 * so running one instance twice repeats the same branch on the same objects.
 */
class f(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val wrapper = b as g_2
                // Both values are force-unwrapped, so a null in c or d throws NullPointerException
                // before onSurfacePrepared is reached.
                val session = c as CameraCaptureSession?
                val surface = d as Surface?
                wrapper.a.onSurfacePrepared(session!!, surface!!)
            }

            1 -> {
                val holder = b as qd.a_2
                val oldSource = c as w0_2?
                val newSource = d as w0_2?
                val liveData: m0_2 = holder.a as s0_2
                // A null old source skips the i call, while the new source goes to f even when it
                // is null.
                if (oldSource != null) {
                    liveData.i(oldSource)
                }
                liveData.f(newSource)
            }

            2 -> {
                val controller = b as androidx.fragment.app.j_2
                val view = c as View?
                val animationInfo: androidx.fragment.app.f = d as androidx.fragment.app.e_2
                // endViewTransition runs before the animation info is passed on; d is cast to e_2
                // but typed as f.
                controller.a.endViewTransition(view)
                androidx.fragment.app.SpecialEffectsHelper.a(animationInfo)
            }

            // Codes 3 to 7 forward the slots to FLibraryLambdas unchanged, with nullable casts so
            // that nulls pass through.
            3 -> FLibraryLambdas.a(b as a1_2?, c as Runnable?, d)
            4 -> FLibraryLambdas.c(b as r0<*>?, c as a1_2?, d as com.google.common.util.concurrent.t_2?)
            5 -> FLibraryLambdas.h(
                b as AudioRendererEventListener.EventDispatcher?, c as Format?,
                d as DecoderReuseEvaluation?
            )

            6 -> FLibraryLambdas.e(
                b as DrmSessionEventListener.EventDispatcher?,
                c as DrmSessionEventListener?, d as Exception?
            )

            7 -> FLibraryLambdas.e(
                b as MediaSourceEventListener.EventDispatcher?,
                c as MediaSourceEventListener?, d as MediaLoadData?
            )

            8 -> {
                val edge = b as b0.d_2
                val readyAction = c as Runnable
                val pendingAction = d as Runnable
                // s with code 13 sets edge.j to true before calling edge.c(), so readyAction runs
                // only after that point and pendingAction runs before it; each call runs one of
                // the two.
                if (edge.j) {
                    readyAction.run()
                } else {
                    pendingAction.run()
                }
            }

            9 -> (b as top.zibin.luban.io.a_2).o(c as b0.m_2?, d as Map.Entry<*, *>?)
            10 -> (b as OnKeyValueResultCallbackListener).onCallback(c as String?, d as String?)
            11 -> {
                val edge = b as c0.e_2
                val readyAction = c as Runnable
                val pendingAction = d as Runnable
                // Same choice as code 8, keyed on the f flag that s sets in its code 15 branch.
                if (edge.f) {
                    readyAction.run()
                } else {
                    pendingAction.run()
                }
            }

            12 -> {
                val owner = b as cg.c_2
                val action = c as Runnable
                val next = d as cg.b_2?
                action.run()
                // The action has finished before a t_2 built from owner and next, with code 26, is
                // passed to cg.d_2.a together with 0L.
                cg.d_2.a(0L, androidx.appcompat.app.t_2(owner, next, 26))
            }

            13 -> {
                val manager = b as ConversationManager?
                ConversationManager.onSyncChatResult(c as WKSyncChat?, d as ISyncConversationChatBack?, manager)
            }

            14 -> {
                val implementation = b as g0.k_2
                val request = c as d2_2
                val listener = d as j0_2?
                val surfaceCallback: g0.j_2 = implementation.f
                // a() is called on the callback object before its g flag is checked.
                surfaceCallback.a()
                // When g is set, it is cleared and the request is finished through c() and
                // i.a(null), and neither the request nor the listener is stored.
                if (surfaceCallback.g) {
                    surfaceCallback.g = false
                    request.c()
                    request.i.a(null)
                } else {
                    surfaceCallback.b = request
                    surfaceCallback.d = listener
                    val size: Size = request.b
                    surfaceCallback.a = size
                    // f is reset for each stored request; if b() then returns false, the holder
                    // gets the request's size, so a 1280x720 request calls setFixedSize(1280,
                    // 720).
                    surfaceCallback.f = false
                    if (!surfaceCallback.b()) {
                        e1_2.a("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.h.e.holder.setFixedSize(size.width, size.height)
                    }
                }
            }

            15 -> {
                val owner = b as cg.c_2?
                val action = c as Runnable
                val result = d as nb.g_2?
                action.run()
                // As with code 12, the action runs before a MessageRunnable built from owner and
                // result is handed to nb.e_2.k.
                nb.e_2.k(MessageRunnable(owner, result, 7))
            }

            16 -> {
                val anchorHolder = b as nb.m0_2
                val anchor = c as View?
                val position = d as FloatArray
                val popup: i0_2? = anchorHolder.a
                // With no popup in anchorHolder.a, nothing is animated or shown.
                if (popup != null) {
                    // Animate the popup's visible items in before it is shown
                    if (popup.b && popup.a == null) {
                        // The last matching direct child wins, because the loop does not stop at
                        // its first match.
                        var layout: ActionBarPopupWindowLayout? = null
                        val contentView = popup.contentView as ViewGroup
                        if (contentView is ActionBarPopupWindowLayout) {
                            layout = contentView
                        } else {
                            for (i in 0 until contentView.childCount) {
                                if (contentView.getChildAt(i) is ActionBarPopupWindowLayout) {
                                    layout = contentView.getChildAt(i) as ActionBarPopupWindowLayout
                                }
                            }
                        }
                        layout!!.translationY = 0.0f
                        val positions = layout.positions
                        var finalScaleY = 1.0f
                        layout.alpha = 1.0f
                        layout.pivotX = layout.measuredWidth.toFloat()
                        layout.pivotY = 0.0f
                        val itemsCount = layout.itemsCount
                        // positions is rebuilt from scratch and every item is made transparent;
                        // only visible items get consecutive indices, so visible, gone, visible
                        // gives 0 and 1 and a count of 2.
                        positions.clear()
                        var visibleCount = 0
                        for (i in 0 until itemsCount) {
                            val child = layout.itemsContainer.getChildAt(i)
                            child.alpha = 0.0f
                            if (child.visibility == View.VISIBLE) {
                                positions.put(child, visibleCount)
                                visibleCount++
                            }
                        }
                        // From the bottom, five items start at index 4; otherwise they start at 0.
                        if (layout.shownFromBottom) {
                            layout.lastStartedChild = itemsCount - 1
                        } else {
                            layout.lastStartedChild = 0
                        }
                        // Without swipeBack the back scale animates up to 1; with it, the current
                        // backScaleY becomes the target.
                        if (layout.swipeBack != null) {
                            layout.swipeBack.invalidateTransforms()
                            finalScaleY = layout.backScaleY
                        }
                        popup.a = AnimatorSet()
                        popup.a.playTogether(
                            ObjectAnimator.ofFloat(layout, "backScaleY", 0.0f, finalScaleY),
                            ObjectAnimator.ofInt(layout, "backAlpha", 0, 255)
                        )
                        // The duration is 150 ms plus 16 ms for each visible item, so 3 visible
                        // items give 198 ms.
                        popup.a.setDuration((visibleCount * 16 + 150).toLong())
                        // popup.a is now non-null, so a later run on this popup skips this setup
                        // for as long as it stays set.
                        popup.a.addListener(kb.b_2(popup, 0))
                        popup.a.start()
                    }
                    // Gravity TOP | START
                    anchorHolder.a.showAtLocation(anchor, 8388659, Math.round(position[0]), Math.round(position[1]))
                }
            }

            17 -> {
                val monitor = b as h3.u_2
                val listener = c as androidx.camera.camera2.internal.o_2?
                val future = d as r0<*>?
                Log.d("RequestMonitor", "RequestListener $listener done $monitor")
                monitor.c.remove(future)
            }

            18 -> {
                val loader = b as c4.e_2
                val callback = c as d1.c_2
                val executor = d as ThreadPoolExecutor
                // Any Throwable here, including the RuntimeException thrown when no loader is
                // returned, goes to callback.g0 and is followed by executor shutdown.
                try {
                    val metadataLoader: t2.f? = com.bumptech.glide.e_2.l(loader.a)
                    if (metadataLoader == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val fontLoader = metadataLoader.a as t2.u_2
                    // The executor is stored under the lock on fontLoader.d before loading starts
                    // with a t2.o_2 wrapping callback and executor.
                    synchronized(fontLoader.d) {
                        fontLoader.f_2 = executor
                    }
                    metadataLoader.a.a(t2.o_2(callback, executor))
                } catch (e: Throwable) {
                    callback.g0(e)
                    executor.shutdown()
                }
            }

            else -> {
                // Reached through the secondary constructor, which always passes 19, or through
                // any other code outside 0 to 18.
                val scheduler = b as u5.a_2
                val transportContext = c as q5.l_2
                val backendName = transportContext.a
                val event = d as q5.j_2?
                val logger: Logger = FLibraryLambdas.schedulerLogger
                try {
                    // Any Exception from the lookup, decoration or submission is logged and passed
                    // to callback instead of propagating.
                    val backend: r5.e_2? = scheduler.c.a(backendName)
                    // An unregistered backend name logs a warning and tells the callback; the event
                    // is not scheduled.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        logger.warning(message)
                        callback?.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The event returned by backend.a goes into a j0_2 task with code 10,
                        // which is handed to g on scheduler.e; callback then gets null.
                        val decoratedEvent: q5.j_2 = backend.a(event)
                        val guard: x5.b_2 = scheduler.e
                        val task = j0_2(scheduler, 10, transportContext, decoratedEvent)
                        (guard as w5.g_2).g(task)
                        callback?.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback?.onSchedule(e)
                }
            }
        }
    }

    /** Told of the else branch's outcome: null once scheduled, else the error. */
    private var callback: nc.e_2? = null

    /**
     * The primary constructor leaves callback null, so the callback calls in the else branch do
     * nothing for instances built that way.
     */
    constructor(scheduler: u5.a_2?, transportContext: q5.l_2?, callback: nc.e_2?, event: q5.j_2?) : this(scheduler, 19, transportContext, event) {
        this.callback = callback
    }
}
