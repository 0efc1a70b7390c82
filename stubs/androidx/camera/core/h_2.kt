// Stands in for androidx.camera.core.h_2, CameraX's SurfaceOutput.CameraInputInfo as the shrunk
// code builds it: h_2(inputSize, inputCropRect, cameraInternal, rotationDegrees, mirroring) = of(...).
package androidx.camera.core

import android.graphics.Rect
import android.util.Size
import androidx.camera.core.impl.CameraInternal

fun h_2(
    inputSize: Size,
    inputCropRect: Rect,
    cameraInternal: CameraInternal?,
    rotationDegrees: Int,
    mirroring: Boolean
): SurfaceOutput.CameraInputInfo =
    SurfaceOutput.CameraInputInfo.of(inputSize, inputCropRect, cameraInternal, rotationDegrees, mirroring)
