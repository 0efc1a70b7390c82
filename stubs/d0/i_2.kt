// Stands in for d0.i_2, CameraX's GLUtils checks under their shrunk names: d = checkInitializedOrThrow
// (expected state first), c = checkGlThreadOrThrow.
package d0

import androidx.camera.core.processing.util.GLUtils
import java.util.concurrent.atomic.AtomicBoolean

object i_2 {
    @JvmStatic
    fun d(shouldInitialized: Boolean, initialized: AtomicBoolean) {
        GLUtils.checkInitializedOrThrow(initialized, shouldInitialized)
    }

    @JvmStatic
    fun c(thread: Thread) {
        GLUtils.checkGlThreadOrThrow(thread)
    }
}
