// Stands in for shrunk CameraX names of the camera control: b0_2 = FocusMeteringAction, c0_2 =
// FocusMeteringResult (c0_2() = its empty result), u0_2 = ImageCapture.ScreenFlash.
package androidx.camera.core

typealias b0_2 = FocusMeteringAction

typealias c0_2 = FocusMeteringResult

/** The result of a focus and metering that did nothing. */
fun c0_2(): FocusMeteringResult = FocusMeteringResult.emptyInstance()

typealias u0_2 = ImageCapture.ScreenFlash
