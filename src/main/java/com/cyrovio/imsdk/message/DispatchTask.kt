/*
 * Packs many small deferred jobs into one Runnable. The constructor stores two untyped arguments
 * and a selector, and run casts obj and obj2 to whatever the selected case expects. The cases
 * include forwarding a connection or a loaded font, releasing a preview request and surface,
 * dropping a registration, decrementing a reference count, showing the soft keyboard, finishing a
 * scheduled job, and rethrowing a strict-mode violation. Arguments of the wrong kind for a type
 * fail only when run, with a ClassCastException or NullPointerException, not at construction.
 */
package com.cyrovio.imsdk.message

import android.app.job.JobParameters
import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.camera.core.d2_2
import androidx.camera.view.l
import androidx.fragment.app.strictmode.Violation
import media.ProviderMessages as MediaRouteProviderService // the service's private sendMessage (f)
import app.ui.AccessibleHostView
import cache.RefCountedCache
import camera.PreviewSurfaceHolder
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import events.PendingEvent
import font.FontLoadCallback
import kotlinx.coroutines.h_2
import kotlinx.coroutines.D
import loader.FontRequestCallback
import media.Channel
import media.ConvUpdater
import org.xsocket.connection.INonBlockingConnection
import resource.PooledResource

/**
 * Runnable whose [type] selects the work run on [obj] and [obj2].
 */
class DispatchTask : Runnable {
    /**
     * Positional arguments whose meaning depends entirely on type; obj2 may be null in several
     * cases.
     */
    val obj: Any?
    val obj2: Any?
    val type: Int

    constructor(obj: Any?, obj2: Any?, type: Int) {
        this.obj = obj
        this.obj2 = obj2
        this.type = type
    }

    override fun run() {
        when (type) {
            // Case 0 hands the incoming non-blocking connection to WKConnection's handler.
            0 -> WKConnection.handleConnection(obj as WKConnection, obj2 as INonBlockingConnection?)
            1 -> (obj as FontLoadCallback).onFontRetrieved(obj2 as Typeface?)
            2 -> (obj as androidx.camera.view.d_2).a.l.a(obj2 as d2_2)
            3 -> {
                val holder = obj as PreviewSurfaceHolder
                val request = obj2 as d2_2?
                val current = holder.activeRequest
                // Clears the active request only when it is the very same object passed in, so a
                // newer request is left alone.
                if (current != null && current === request) {
                    holder.activeRequest = null
                    holder.activeRequestHandle = null
                }
                // The surface step runs regardless of the request check: d() is called on any
                // active surface, which is then cleared.
                val surface = holder.activeSurface
                if (surface != null) {
                    surface.d()
                    holder.activeSurface = null
                }
            }
            4 -> {
                val convUpdater = obj as ConvUpdater
                val id = obj2 as String?
                if (convUpdater.registeredById.remove(id) != null) {
                    val channel: Channel? = convUpdater.owner.host.provider.channel
                    if (channel != null) {
                        MediaRouteProviderService.f(
                            convUpdater.client,
                            5,
                            0,
                            0,
                            convUpdater.createPayload(channel),
                            null
                        )
                    }
                }
            }
            5 -> (obj as AccessibleHostView).sendAccessibilityEvent(obj2 as View?, 4)
            6 -> (obj as kotlinx.coroutines.selects.f).e(obj2 as kotlinx.coroutines.selects.a_2?, Unit)
            7 -> {
                // activeCount is decremented even when the resource has no reference-count entry.
                val pool = obj as RefCountedCache
                val resource = obj2 as PooledResource?
                pool.activeCount--
                val refCounts = pool.refCounts
                val count = refCounts[resource]
                if (count != null) {
                    // For example, a count of 2 is stored back as 1, while a count of 1 reaches 0
                    // and moves the resource out of refCounts and inUse into available.
                    val remaining = count - 1
                    if (remaining == 0) {
                        refCounts.remove(resource)
                        pool.inUse.remove(resource)
                        pool.available.add(resource)
                    } else {
                        refCounts[resource] = remaining
                    }
                }
            }
            8 -> {
                val editText = obj as EditText?
                val context = obj2 as Context?
                editText!!.requestFocus()
                // Focus is taken before the keyboard is requested. Both arguments must be
                // non-null, or the !! checks throw. "input_method" is the input method service,
                // and flag 2 is InputMethodManager.SHOW_FORCED.
                editText.setFocusableInTouchMode(true)
                (context!!.getSystemService("input_method") as InputMethodManager).showSoftInput(
                    editText,
                    2
                )
            }
            // Reports the throwable as a failure to the wrapped callback.
            9 -> (obj as FontRequestCallback).callback.onFailed(obj2 as Throwable?)
            10 -> {
                val jobInfoSchedulerService = obj as JobInfoSchedulerService
                val jobParameters = obj2 as JobParameters?
                // (read the library's shrunk static JobInfoSchedulerService.a here, unused)
                // wantsReschedule is false, so the scheduler does not retry this job.
                jobInfoSchedulerService.jobFinished(jobParameters, false)
            }
            11 -> (obj as h_2<Any?>).D(obj2 as PendingEvent?)
            else -> {
                // Fallback for every other type: logs the violation under the FragmentStrictMode
                // tag along with the given name, then throws it, so this branch never returns
                // normally.
                val str = obj as String?
                val violation = obj2 as Violation
                Log.e(
                    "FragmentStrictMode",
                    "Policy violation with PENALTY_DEATH in " + str,
                    violation
                )
                throw violation
            }
        }
    }
}
