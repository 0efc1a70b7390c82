// Stands in for androidx.camera.camera2.internal.n_2, the capture callback PreviewView's stream-state
// observer registers while it waits for the first capture result: on that result it completes the
// future and takes itself off the camera.
package androidx.camera.camera2.internal

import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.CameraInfoInternal
import androidx.concurrent.futures.CallbackToFutureAdapter

class n_2(
    @JvmField val a: CallbackToFutureAdapter.Completer<Any?>,
    @JvmField val b: CameraInfo?,
) : CameraCaptureCallback() {
    override fun onCaptureCompleted(captureConfigId: Int, cameraCaptureResult: CameraCaptureResult) {
        a.set(null)
        (b as CameraInfoInternal).removeSessionCaptureCallback(this)
    }
}
