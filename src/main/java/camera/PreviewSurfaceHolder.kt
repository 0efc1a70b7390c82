package camera

import androidx.camera.core.SurfaceRequest
import com.google.common.util.concurrent.ListenableFuture

/**
 * The preview's surface state: the surface request being served ([activeRequest]) with the future of
 * its surface's release ([activeRequestHandle]), and the surface in use ([activeSurface]), released
 * when its request is cancelled (DispatchTask kind 3).
 */
class PreviewSurfaceHolder {
    var activeRequest: SurfaceRequest? = null
    var activeRequestHandle: ListenableFuture<*>? = null
    var activeSurface: ActiveSurface? = null

    /** A surface handed to the camera; d() tells its owner it is no longer in use. */
    fun interface ActiveSurface {
        fun d()
    }
}
