// Stands in for b0.p_2, a merged Consumer of CameraX surface results chosen by kind; kind 2 (the one
// the switch class androidx.camera.core.s builds) completes the texture view's surface-release
// future with the result.
package b0

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer

class p_2(@JvmField val a: Any?, @JvmField val b: Int) : Consumer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (a as CallbackToFutureAdapter.Completer<Any?>).set(value)
    }
}
