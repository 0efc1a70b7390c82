/*
 * Reports the outcome of a file request into two Compose states. c handles a delivered File and f
 * handles a GlideException. Both pass their state update to UiUtils.runOnMainThread as a
 * SetTrueRunnable: loadedState with 1 on delivery and any with 0 on failure.
 */
package com.cyrovio.advanced.ui

import androidx.compose.runtime.MutableState
import app.chat.util.FileCacheHolder
import app.chat.util.UiUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import java.io.File

class ImageDownloadListener(
    @JvmField val any: MutableState<Boolean>,
    @JvmField val loadedState: MutableState<Boolean>,
    @JvmField val isPermissionDenied: String
) : com.bumptech.glide.request.f<File> {
    override fun c(resource: File, model: Any, target: p4.e_2<File>, dataSource: DataSource) {
        // If the file does not exist, nothing is recorded and neither state is touched.
        if (resource.exists()) {
            // The absolute path is passed together with isPermissionDenied, before the main-thread
            // update is posted.
            FileCacheHolder.instance.t(resource.absolutePath, isPermissionDenied)
            UiUtils.runOnMainThread(SetTrueRunnable(loadedState, 1))
        }
    }

    override fun f(e: GlideException?, target: p4.e_2<File>) {
        UiUtils.runOnMainThread(SetTrueRunnable(any, 0))
    }
}
