// Stands in for the static w of x.e_2 (CameraX's CameraUseCaseAdapter; Kotlin can't add statics to
// the Java class, so the one call names this object): w(camera, secondary camera) = the identifier
// of that camera pair, as the adapter's own getAdapterIdentifier() gives it.
package x

import androidx.camera.core.CameraIdentifier
import androidx.camera.core.impl.AdapterCameraInfo
import androidx.camera.core.impl.CameraInternal

object e_2s {
    @JvmStatic
    fun w(camera: CameraInternal, secondaryCamera: CameraInternal?): CameraIdentifier =
        CameraIdentifier.fromAdapterInfos(
            camera.cameraInfo as AdapterCameraInfo,
            secondaryCamera?.cameraInfo as AdapterCameraInfo?
        )
}
