// Stands in for g0.*, PreviewView's package-private surface implementations under their shrunk
// names, as the switch classes androidx.camera.core.s and compat.f reach them: each wraps the
// library object and reads or writes its fields and calls its methods by reflection.
//   m_2  TextureViewImplementation: h = mSurfaceRequest, k = mNextFrameCompleter
//   k_2  SurfaceViewImplementation: e = mSurfaceView, f = its surface request callback (j_2)
//   j_2  SurfaceViewImplementation.SurfaceRequestCallback: a mTargetSize, b mSurfaceRequest,
//        d mOnSurfaceNotInUseListener, f mWasSurfaceProvided, g mNeedToInvalidate, h the outer
//        implementation; a() cancelPreviousRequest, b() tryToComplete
package g0

import android.util.Size
import android.view.SurfaceView
import androidx.camera.core.SurfaceRequest

/** The wrapped library object's fields and methods, by name. */
abstract class LibraryObject(@JvmField val target: Any) {
    private fun field(name: String) = target.javaClass.getDeclaredField(name).also { it.isAccessible = true }

    protected fun read(name: String): Any? = field(name).get(target)

    protected fun write(name: String, value: Any?) = field(name).set(target, value)

    protected fun call(name: String): Any? =
        target.javaClass.getDeclaredMethod(name).also { it.isAccessible = true }.invoke(target)
}

class m_2(target: Any) : LibraryObject(target) {
    val h: SurfaceRequest get() = read("mSurfaceRequest") as SurfaceRequest

    // The library's reference object itself never changes, so it is read once (a field, for Java).
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val k: java.util.concurrent.atomic.AtomicReference<Any?> = read("mNextFrameCompleter") as java.util.concurrent.atomic.AtomicReference<Any?>
}

class k_2(target: Any) : LibraryObject(target) {
    val e: SurfaceView get() = read("mSurfaceView") as SurfaceView

    val f: j_2 get() = j_2(read("mSurfaceRequestCallback")!!)
}

class j_2(target: Any) : LibraryObject(target) {
    var a: Size?
        get() = read("mTargetSize") as Size?
        set(value) = write("mTargetSize", value)

    var b: SurfaceRequest?
        get() = read("mSurfaceRequest") as SurfaceRequest?
        set(value) = write("mSurfaceRequest", value)

    var d: Any?
        get() = read("mOnSurfaceNotInUseListener")
        set(value) = write("mOnSurfaceNotInUseListener", value)

    var f: Boolean
        get() = read("mWasSurfaceProvided") as Boolean
        set(value) = write("mWasSurfaceProvided", value)

    var g: Boolean
        get() = read("mNeedToInvalidate") as Boolean
        set(value) = write("mNeedToInvalidate", value)

    val h: k_2 get() = k_2(read("this\$0")!!)

    fun a() {
        call("cancelPreviousRequest")
    }

    fun b(): Boolean = call("tryToComplete") as Boolean
}
