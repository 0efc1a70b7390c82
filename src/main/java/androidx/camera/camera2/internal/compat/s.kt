/*
 * Runs one action on the object held in b when run() is called, chosen by the code a_4; codes 0 to
 * 28 are listed, and any other code runs the network check. Most branches make a single call on
 * the cast receiver. The longer branches compare semantics text for content capture, recreate an
 * activity with a reflective path below API 28, and settle a side sheet. Codes 13 and 15 set the
 * edge flags that the runnable f reads in its codes 8 and 11, and codes 14 and 16 call b() on
 * every output edge.
 */
package androidx.camera.camera2.internal.compat

import android.app.Activity
import android.os.Build

import androidx.camera.camera2.internal.a0_2
import androidx.camera.camera2.internal.b0_2
import androidx.camera.core.m1_2
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode
import androidx.camera.core.r0
import androidx.camera.core.u1_2
import androidx.camera.core.z0_2
import androidx.collection.z
import android.view.View as RippleHostView
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.ui.platform.ViewRootForTest as AndroidComposeView
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.f2_2
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.video.CompositingVideoSinkProvider

import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import com.cyrovio.imsdk.interfaces.IAllConversations
import com.cyrovio.imsdk.interfaces.IGetOrSyncHistoryMsgBack
import com.cyrovio.imsdk.manager.BaseManager
import com.cyrovio.imsdk.manager.ConversationManager
import com.cyrovio.imsdk.message.timer.HeartbeatManager
import com.cyrovio.imsdk.message.timer.NetworkChecker

import java.io.Closeable
import java.util.logging.Level

/**
 * Only a receiver and a code are held, so every action works from the receiver's own fields.
 */
class s(@JvmField val b: Any?, @JvmField val a_4: Int) : Runnable {
    override fun run() {
        when (a_4) {
            0 -> (b as t_2).b.onCameraAccessPrioritiesChanged()
            1 -> {
                val processor = b as r0
                // Under the lock on processor.u, w is cleared and v is taken and cleared, so the
                // pending value is handed to f once and v is already null while f runs.
                synchronized(processor.u) {
                    processor.w = null
                    val pending: z0_2? = processor.v
                    if (pending != null) {
                        processor.v = null
                        processor.f(pending)
                    }
                }
            }

            2 -> (b as m1_2).o()
            3 -> (b as a0_2).a()
            4 -> (b as b0_2).a()
            5 -> (b as androidx.concurrent.futures.m_2<*>).cancel(true)
            6 -> LibraryLambdas.a(b as RippleHostView?)
            7 -> {
                val captureManager = b as androidx.compose.ui.contentcapture.b_2
                // When capture is disabled, nothing happens and n, o and p keep their values.
                val enabled = captureManager.e()
                val previousNodes: z = captureManager.n
                val view: AndroidComposeView = captureManager.a_4
                if (enabled) {
                    view.r(true)
                    captureManager.l(view.semanticsOwner.a(), captureManager.o)
                    captureManager.j(view.semanticsOwner.a(), captureManager.o)
                    // Report the text of nodes that are new or whose text changed since the last snapshot
                    val currentNodes: z = captureManager.c()
                    // Each metadata Long packs eight one-byte slots, and the key for a slot sits
                    // at group * 8 + slot in the key array.
                    val currentKeys = currentNodes.b
                    val currentMetadata = currentNodes.a
                    // With 3 metadata words, lastGroup is 1; with fewer than 2 words, nothing is
                    // scanned.
                    val lastGroup = currentMetadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = currentMetadata[group]
                            // Words that match the mask comparison are skipped without reading
                            // their bytes; in the other words, each byte below 128 marks a slot to
                            // read.
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                // Earlier groups read 8 slots and lastGroup reads 7. At lastGroup
                                // the difference is 0, its inv() is -1, and ushr 31 gives 1. For
                                // earlier groups the difference is negative, inv() is
                                // non-negative, and the shift gives 0.
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val nodeKey = currentKeys[(group shl 3) + slot]
                                        val previous = previousNodes.f(nodeKey) as e2_2?
                                        val current = currentNodes.f(nodeKey) as f2_2?
                                        val node: androidx.compose.ui.semantics.p_2? = if (current != null) {
                                            current.a
                                        } else {
                                            null
                                        }
                                        if (node == null) {
                                            a.a_2.I("no value for specified key")
                                            throw NullPointerException()
                                        }
                                        val nodeId = node.g
                                        val config: androidx.compose.ui.semantics.k_2 = node.d
                                        // A key with no previous entry reports the first text of
                                        // its text property; a known key reports only when that
                                        // first text differs from the previous config's.
                                        if (previous == null) {
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val key = entry.key
                                                val textKey: androidx.compose.ui.semantics.u_2 = androidx.compose.ui.semantics.r_2.u
                                                if (key == textKey) {
                                                    val texts = androidx.compose.ui.semantics.l_2.c(config, textKey) as List<*>?
                                                    captureManager.k(
                                                        nodeId,
                                                        (if (texts != null) kotlin.collections.s.i0(texts) as androidx.compose.ui.text.g_2? else null).toString()
                                                    )
                                                }
                                            }
                                        } else {
                                            for (entry in config as Iterable<Map.Entry<*, *>>) {
                                                val key = entry.key as androidx.compose.ui.semantics.u_2?
                                                val textKey: androidx.compose.ui.semantics.u_2 = androidx.compose.ui.semantics.r_2.u
                                                if (key == textKey) {
                                                    val oldTexts = androidx.compose.ui.semantics.l_2.c(previous.a, textKey) as List<*>?
                                                    val oldText = if (oldTexts != null) kotlin.collections.s.i0(oldTexts) as androidx.compose.ui.text.g_2? else null
                                                    val newTexts = androidx.compose.ui.semantics.l_2.c(config, textKey) as List<*>?
                                                    val newText: androidx.compose.ui.text.g_2? = if (newTexts != null) {
                                                        kotlin.collections.s.i0(newTexts) as androidx.compose.ui.text.g_2?
                                                    } else {
                                                        null
                                                    }
                                                    if (oldText != newText) {
                                                        captureManager.k(nodeId, newText.toString())
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // Shifting brings the next slot's byte into the low eight
                                    // bits.
                                    slots = slots shr 8
                                }
                                // Only lastGroup has fewer than 8 slots, so the scan stops there.
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // Store the current nodes as the new snapshot
                    previousNodes.a()
                    // The rebuild calls c() again instead of reusing currentNodes and pairs each
                    // node with a further c() result, using the same slot walk as above.
                    val refreshedNodes: z = captureManager.c()
                    val refreshedKeys = refreshedNodes.b
                    val refreshedValues = refreshedNodes.c
                    val refreshedMetadata = refreshedNodes.a
                    val lastRefreshedGroup = refreshedMetadata.size - 2
                    if (lastRefreshedGroup >= 0) {
                        var group = 0
                        while (true) {
                            var slots = refreshedMetadata[group]
                            if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((group - lastRefreshedGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((slots and 0xffL) < 128L) {
                                        val index = (group shl 3) + slot
                                        val nodeKey = refreshedKeys[index]
                                        val holder = refreshedValues[index] as f2_2
                                        previousNodes.i(nodeKey, e2_2(holder.a, captureManager.c()))
                                    }
                                    slots = slots shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastRefreshedGroup) {
                                break
                            }
                            group++
                        }
                    }
                    // o and p change only after the rebuild, and only while capture is enabled.
                    captureManager.o = e2_2(view.semanticsOwner.a(), captureManager.c())
                    captureManager.p = false
                }
            }

            8 -> {
                val activity = b as Activity
                // A finishing activity is left alone.
                if (!activity.isFinishing) {
                    val handler = androidx.core.app.i_2.g
                    val performStopMethod = androidx.core.app.i_2.f
                    val sdk = Build.VERSION.SDK_INT
                    // From API 28 the activity is recreated directly. Below that, the reflective
                    // path needs the stored method on API 26 and 27, and i_2.e or i_2.d on every
                    // level; if these checks fail, plain recreate() runs instead.
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // On API 26 and 27 the activity is restarted through the stored method instead of recreate()
                        if ((sdk != 26 && sdk != 27 || performStopMethod != null)
                            && (androidx.core.app.i_2.e != null || androidx.core.app.i_2.d != null)
                        ) {
                            try {
                                // Token and activity thread are read through the fields in i_2.c
                                // and i_2.b, and a null for either falls through to recreate().
                                val token = androidx.core.app.i_2.c.get(activity)
                                if (token != null) {
                                    val activityThread = androidx.core.app.i_2.b.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The callbacks are registered before the stop or recreate
                                        // call, and the finally posts the w.g_2 task with
                                        // application and callbacks whether or not that call
                                        // throws.
                                        val callbacks = androidx.core.app.h_2(activity)
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        handler.post(w.g_2(callbacks, token, 3))
                                        val isApi26Or27 = sdk == 26 || sdk == 27
                                        try {
                                            if (isApi26Or27) {
                                                performStopMethod.invoke(
                                                    activityThread, token, null, null, 0,
                                                    false, null, null, false, false
                                                )
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            handler.post(w.g_2(application, callbacks, 4))
                                        }
                                        // The return skips the final recreate(); a Throwable
                                        // anywhere in the block is swallowed, and execution
                                        // reaches that recreate().
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            9 -> LibraryLambdas.Q(b as DefaultAnalyticsCollector?)
            10 -> LibraryLambdas.a(b as SsMediaSource?)
            11 -> LibraryLambdas.a(b as CompositingVideoSinkProvider?)
            12 -> (b as u1_2).close()
            13 -> {
                val edge = b as b0.d_2
                // The flag is set before c(), so an f run with code 8 on this edge picks its ready
                // action while j stays true.
                edge.j = true
                edge.c()
            }

            14 -> {
                val outputs = (b as top.zibin.luban.io.a_2).d as SurfaceProcessorNode.Out?
                if (outputs != null) {
                    for (edge in outputs.values as Collection<b0.m_2>) {
                        edge.b()
                    }
                }
            }

            15 -> {
                val edge = b as c0.e_2
                // Same order as code 13, for the f flag that f's code 11 reads.
                edge.f = true
                edge.c()
            }

            16 -> {
                val outputs = (b as androidx.camera.lifecycle.d_2).d as DualSurfaceProcessorNode.Out?
                if (outputs != null) {
                    for (edge in outputs.values as Collection<b0.m_2>) {
                        edge.b()
                    }
                }
            }

            17 -> (b as w7.f).a(true)
            18 -> {
                val settleRunnable = b as com.google.android.material.bottomsheet.e_2
                // c is cleared first. If the drag helper exists and g(true) returns true, c(b) is
                // called with the same target; otherwise y(b) runs only when behavior.h is 2, and
                // in any other case nothing more happens.
                settleRunnable.c = false
                val behavior = settleRunnable.e as SideSheetBehavior<*>
                val dragHelper: q2.e_2? = behavior.i
                if (dragHelper != null && dragHelper.g(true)) {
                    settleRunnable.c(settleRunnable.b)
                } else if (behavior.h == 2) {
                    behavior.y(settleRunnable.b)
                }
            }

            19 -> (b as com.google.android.material.textfield.c_2).s(true)
            20 -> {
                val endIconDelegate = b as com.google.android.material.textfield.h_2
                // The popup state is read once, so s() and the stored m see the same value.
                val popupShowing = endIconDelegate.h.isPopupShowing
                endIconDelegate.s(popupShowing)
                endIconDelegate.m = popupShowing
            }

            21 -> (b as TextInputLayout).d.requestLayout()
            22 -> {
                val closeable = b as Closeable
                // A failing close() is logged at WARNING instead of being thrown. An
                // InterruptedException first restores the thread's interrupt flag, which would
                // otherwise stay cleared after being caught.
                try {
                    closeable.close()
                } catch (e: Exception) {
                    if (e is InterruptedException) {
                        Thread.currentThread().interrupt()
                    }
                    com.google.common.util.concurrent.y_2.a.a().log(Level.WARNING, "thrown by close()", e)
                }
            }

            23 -> LibraryLambdas.d(b as FirebaseInstallations?)
            24 -> (b as d1_2<Boolean>).value = true
            25 -> (b as IGetOrSyncHistoryMsgBack).onSyncing()
            26 -> (b as BaseManager.ICheckThreadBack).onMainThread()
            27 -> ConversationManager.deliverAllConversations(b as IAllConversations?)
            28 -> HeartbeatManager.runHeartbeat(b as HeartbeatManager?)
            else -> NetworkChecker.runCheck(b as NetworkChecker?)
        }
    }
}
