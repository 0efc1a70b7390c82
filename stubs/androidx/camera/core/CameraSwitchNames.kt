// Stands in for CameraX core names of the switch class compat.s: r0 = ImageAnalysisNonBlockingAnalyzer
// (package-private, so its public listener interface; its members are in compat/SwitchNames.kt),
// z0_2 = ImageProxy, u1_2 = a closeable released by kind 12, m1_2 = a class whose deferred step o()
// kind 2 runs (which one cannot be told from that one use).
package androidx.camera.core

import androidx.camera.core.impl.ImageReaderProxy

typealias r0 = ImageReaderProxy.OnImageAvailableListener

typealias z0_2 = ImageProxy

typealias u1_2 = AutoCloseable

fun interface m1_2 {
    fun o()
}
