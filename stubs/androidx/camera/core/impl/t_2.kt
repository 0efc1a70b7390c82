// Stands in for androidx.camera.core.impl.t_2, CameraX's CameraControlInternal (with CameraControl)
// under the shrunk member names the app's merged class overrides; g0_2 = Config, o1_2 =
// SessionConfig.Builder.
package androidx.camera.core.impl

import android.graphics.Rect
import androidx.camera.core.b0_2
import androidx.camera.core.c0_2
import androidx.camera.core.u0_2
import com.google.common.util.concurrent.ListenableFuture

typealias g0_2 = Config

typealias o1_2 = SessionConfig.Builder

interface t_2 {
    /** setZoomRatio */
    fun j(value: Float): ListenableFuture<Void?>

    /** the sensor's active area */
    fun l(): Rect

    /** setFlashMode */
    fun m(value: Int)

    /** enableTorch */
    fun n(flag: Boolean): ListenableFuture<Void?>

    /** getInteropConfig */
    fun o(): g0_2?

    /** startFocusAndMetering */
    fun q(input: b0_2): ListenableFuture<c0_2>

    /** addInteropConfig */
    fun r(config: g0_2)

    /** addZslConfig */
    fun s(config: o1_2)

    /** clearInteropConfig */
    fun t()

    /** setScreenFlash */
    fun u(event: u0_2)

    /** clearZslConfig */
    fun v()
}
