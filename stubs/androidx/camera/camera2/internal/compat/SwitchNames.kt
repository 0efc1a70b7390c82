// Stands in for the library members that the switch class s (compat/s.kt) reaches under shrunk
// names, as extensions beside it (s imports none of them). Each hands on to the real library
// member; a private or package-private one is reached by reflection, a Kotlin-internal one
// through the Java helper androidx.compose.ui.platform.SemanticsCopies.
//   t_2             CameraManagerCompat's AvailabilityCallbackExecutorWrapper (b = the wrapped callback)
//   r0 u/w/v/f      ImageAnalysisNonBlockingAnalyzer: lock, posted image, cached image, onValidImageAvailable
//   b_2 (capture)   AndroidContentCaptureManager: e isEnabled, a_4 view, n previous nodes, o previous
//                   root, p checking flag, c() current nodes, l/j structure change events, k text update
//   z               IntObjectMap: a metadata, b keys, c values, f get, i set, a() clear
//   ViewRootForTest r(b) = AndroidComposeView.measureAndLayout(b); SemanticsOwner a() = unmerged root
//   p_2             SemanticsNode: g id, d unmerged config
//   b0.d_2, c0.e_2  Default/DualSurfaceProcessor: j / f = mIsReleased, c() = checkReadyToRelease
//   luban a_2 d     SurfaceProcessorNode's mOutput; b0.m_2 b() = SurfaceEdge.close()
//   SideSheetBehavior i viewDragHelper, h state, y setStateInternal; q2.e_2 g = continueSettling
//   bottomsheet e_2 c(state) = StateSettlingTracker.continueSettlingToState
//   TextInputLayout d = its edit text
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraManager
import android.view.View
import androidx.camera.core.r0
import androidx.camera.core.z0_2
import androidx.collection.MutableIntObjectMap
import androidx.collection.z
import androidx.compose.ui.contentcapture.b_2
import androidx.compose.ui.platform.SemanticsCopies
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.f2_2
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.semantics.k_2
import androidx.compose.ui.semantics.p_2
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import java.lang.reflect.Field
import java.lang.reflect.Method

typealias t_2 = CameraManager.AvailabilityCallback

private fun fieldOf(target: Any, name: String): Field {
    var type: Class<*>? = target.javaClass
    while (type != null) {
        try {
            return type.getDeclaredField(name).also { it.isAccessible = true }
        } catch (e: NoSuchFieldException) {
            type = type.superclass
        }
    }
    throw NoSuchFieldException(name)
}

private fun methodOf(target: Any, name: String, vararg params: Class<*>): Method {
    var type: Class<*>? = target.javaClass
    while (type != null) {
        try {
            return type.getDeclaredMethod(name, *params).also { it.isAccessible = true }
        } catch (e: NoSuchMethodException) {
            type = type.superclass
        }
    }
    throw NoSuchMethodException(name)
}

internal fun Any.readField(name: String): Any? = fieldOf(this, name).get(this)

internal fun Any.writeField(name: String, value: Any?) = fieldOf(this, name).set(this, value)

internal fun Any.callMethod(name: String, params: Array<Class<*>>, vararg args: Any?): Any? =
    methodOf(this, name, *params).invoke(this, *args)

// CameraX camera manager wrapper
val t_2.b: CameraManager.AvailabilityCallback
    get() = readField("mWrappedCallback") as CameraManager.AvailabilityCallback

// ImageAnalysis non-blocking analyzer
val r0.u: Any get() = readField("mLock")!!

var r0.w: Any?
    get() = readField("mPostedImage")
    set(value) = writeField("mPostedImage", value)

var r0.v: z0_2?
    get() = readField("mCachedImage") as z0_2?
    set(value) = writeField("mCachedImage", value)

fun r0.f(image: z0_2) {
    callMethod("onValidImageAvailable", arrayOf(androidx.camera.core.ImageProxy::class.java), image)
}

// Compose content capture
fun b_2.e(): Boolean = callMethod("isEnabled\$ui_release", arrayOf()) as Boolean

val b_2.a_4: ViewRootForTest get() = readField("view") as ViewRootForTest

@Suppress("UNCHECKED_CAST")
val b_2.n: z get() = readField("previousSemanticsNodes") as z

var b_2.o: e2_2?
    get() = readField("previousSemanticsRoot")?.let { e2_2(it) }
    set(value) = writeField("previousSemanticsRoot", value?.copy)

var b_2.p: Boolean
    get() = readField("checkingForSemanticsChanges") as Boolean
    set(value) = writeField("checkingForSemanticsChanges", value)

@Suppress("UNCHECKED_CAST")
fun b_2.c(): z = callMethod("getCurrentSemanticsNodes\$ui_release", arrayOf()) as z

fun b_2.l(node: p_2, previous: e2_2?) {
    callMethod("sendSemanticsStructureChangeEvents", arrayOf(p_2::class.java, SemanticsCopies.COPY_CLASS), node, previous?.copy)
}

fun b_2.j(node: p_2, previous: e2_2?) {
    callMethod("sendContentCaptureStructureChangeEvents", arrayOf(p_2::class.java, SemanticsCopies.COPY_CLASS), node, previous?.copy)
}

fun b_2.k(id: Int, text: String) {
    callMethod("sendContentCaptureTextUpdateEvent", arrayOf(Int::class.javaPrimitiveType!!, String::class.java), id, text)
}

fun ViewRootForTest.r(sendPointerUpdate: Boolean) {
    callMethod("measureAndLayout", arrayOf(Boolean::class.javaPrimitiveType!!), sendPointerUpdate)
}

fun SemanticsOwner.a(): p_2 = unmergedRootSemanticsNode

val p_2.g: Int get() = id

val p_2.d: k_2 get() = SemanticsCopies.unmergedConfig(this)

// Int-keyed maps of semantics nodes; values are handed out wrapped as e2_2 / f2_2 and stored bare
val z.a: LongArray get() = SemanticsCopies.metadata(this)

val z.b: IntArray get() = SemanticsCopies.keys(this)

val z.c: Array<Any?>
    get() = SemanticsCopies.values(this).let { values -> Array(values.size) { SemanticsCopies.wrap(values[it]) } }

fun z.f(key: Int): Any? = SemanticsCopies.wrap(get(key))

fun z.i(key: Int, value: Any?) {
    (this as MutableIntObjectMap<Any?>)[key] = SemanticsCopies.unwrap(value)
}

fun z.a() {
    (this as MutableIntObjectMap<Any?>).clear()
}

// CameraX surface processors and nodes
var b0.d_2.j: Boolean
    get() = readField("mIsReleased") as Boolean
    set(value) = writeField("mIsReleased", value)

fun b0.d_2.c() {
    callMethod("checkReadyToRelease", arrayOf())
}

var c0.e_2.f: Boolean
    get() = readField("mIsReleased") as Boolean
    set(value) = writeField("mIsReleased", value)

fun c0.e_2.c() {
    callMethod("checkReadyToRelease", arrayOf())
}

val top.zibin.luban.io.a_2.d: Any? get() = readField("mOutput")

fun b0.m_2.b() = close()

// Material side sheet settling
val SideSheetBehavior<*>.i: q2.e_2? get() = readField("viewDragHelper") as q2.e_2?

val SideSheetBehavior<*>.h: Int get() = readField("state") as Int

fun SideSheetBehavior<*>.y(state: Int) {
    callMethod("setStateInternal", arrayOf(Int::class.javaPrimitiveType!!), state)
}

fun q2.e_2.g(deferCallbacks: Boolean): Boolean = continueSettling(deferCallbacks)

/**
 * StateSettlingTracker.continueSettlingToState(state). The Play services builder that also bears
 * this shrunk name has no such step, so on it nothing runs.
 */
fun com.google.android.material.bottomsheet.e_2.c(state: Int) {
    val step = javaClass.declaredMethods.firstOrNull { it.name == "continueSettlingToState" } ?: return
    step.isAccessible = true
    step.invoke(this, state)
}

val TextInputLayout.d: View get() = editText as View
