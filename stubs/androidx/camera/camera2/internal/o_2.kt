// Stands in for androidx.camera.camera2.internal.o_2, RequestMonitor's request-complete listener
// (package-private in the library), by the capture callback it extends.
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraCaptureSession

typealias o_2 = CameraCaptureSession.CaptureCallback
