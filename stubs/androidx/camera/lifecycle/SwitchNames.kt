// Stands in for the shrunk names that androidx/camera/lifecycle/d_2.kt (a switch class holding
// copies of CameraX's LifecycleCameraRepository, DualSurfaceProcessorNode and datatransport's
// TransportImpl.send) reads on library types. b_2 = LifecycleCamera (its package-private members
// are visible from this package); private fields are read by reflection.
//   LifecycleCamera        s suspend, t release, p lifecycle owner, q use cases, u unsuspend,
//                          c the use-case adapter, c(useCases) bind them
//   Lifecycle              a addObserver;  LifecycleRegistry d current state
//   CameraUseCaseAdapter   e adapter identifier, A use cases, I clear the view port, G set effects,
//                          q / r its camera / secondary camera
//   SurfaceEdge            g stream spec (StreamSpec a = resolution), c has camera transform,
//                          a() check not closed, j has consumer, l its settable surface
//                          (DeferrableSurface c() = its surface future)
//   DualOutConfig          a / b primary / secondary OutConfig; OutConfig c size, d crop rect,
//                          f rotation degrees, g mirroring
//   TransportRuntime       a event clock, b uptime clock, c scheduler; Clock b() = time
//   TransportContext       a backend name, b extras;  Event a code, b payload, c priority
//   DefaultScheduler       b its executor;  CameraCoordinator b operating mode
//   BufferedSource         s(n) read n bytes as a ByteString
@file:OptIn(ExperimentalSessionConfig::class)

package androidx.camera.lifecycle

import android.graphics.Rect
import android.util.Size
import android.view.Surface
import androidx.camera.core.CameraEffect
import androidx.camera.core.CameraIdentifier
import androidx.camera.core.ExperimentalSessionConfig
import androidx.camera.core.concurrent.CameraCoordinator
import androidx.camera.core.SessionConfig
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.StreamSpec
import androidx.camera.core.internal.CameraUseCaseAdapter
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.concurrent.DualOutConfig
import androidx.camera.core.processing.util.OutConfig
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.TransportRuntime
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.Scheduler
import com.google.android.datatransport.runtime.time.Clock
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import okio.BufferedSource
import okio.ByteString

typealias b_2 = LifecycleCamera

private fun field(owner: Any, cls: Class<*>, name: String): java.lang.reflect.Field =
    cls.getDeclaredField(name).also { it.isAccessible = true }

private fun readField(owner: Any, cls: Class<*>, name: String): Any? = field(owner, cls, name).get(owner)

fun LifecycleCamera.s() = suspend()
fun LifecycleCamera.t() = release()
fun LifecycleCamera.p(): LifecycleOwner = lifecycleOwner
fun LifecycleCamera.q(): List<UseCase> = useCases
fun LifecycleCamera.u() = unsuspend()
val LifecycleCamera.c: CameraUseCaseAdapter get() = cameraUseCaseAdapter

/** Binds the use cases with the view port and effects the adapter was just given. */
fun LifecycleCamera.c(useCases: Collection<*>) =
    bind(SessionConfig(useCases.map { it as UseCase }, c.viewPort, c.effects))

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)
val LifecycleRegistry.d: Lifecycle.State get() = currentState

val CameraUseCaseAdapter.e: CameraIdentifier get() = adapterIdentifier
fun CameraUseCaseAdapter.A(): List<UseCase> = useCases
fun CameraUseCaseAdapter.I() = setViewPort(null)
@Suppress("UNCHECKED_CAST")
fun CameraUseCaseAdapter.G(effects: List<*>) = setEffects(effects as List<CameraEffect>)
val CameraUseCaseAdapter.q: CameraInternal
    get() = readField(this, CameraUseCaseAdapter::class.java, "mCameraInternal") as CameraInternal
val CameraUseCaseAdapter.r: CameraInternal?
    get() = readField(this, CameraUseCaseAdapter::class.java, "mSecondaryCameraInternal") as CameraInternal?

val SurfaceEdge.g: StreamSpec get() = streamSpec
val StreamSpec.a: Size get() = resolution
val SurfaceEdge.c: Boolean get() = hasCameraTransform()
fun SurfaceEdge.a() {
    SurfaceEdge::class.java.getDeclaredMethod("checkNotClosed").also { it.isAccessible = true }.invoke(this)
}
var SurfaceEdge.j: Boolean
    get() = readField(this, SurfaceEdge::class.java, "mHasConsumer") as Boolean
    set(value) = field(this, SurfaceEdge::class.java, "mHasConsumer").setBoolean(this, value)
val SurfaceEdge.l: DeferrableSurface
    get() = readField(this, SurfaceEdge::class.java, "mSettableSurface") as DeferrableSurface
fun DeferrableSurface.c(): ListenableFuture<Surface> = surface

val DualOutConfig.a: OutConfig get() = primaryOutConfig
val DualOutConfig.b: OutConfig get() = secondaryOutConfig
val OutConfig.c: Size get() = size
val OutConfig.d: Rect get() = cropRect
val OutConfig.f: Int get() = rotationDegrees
val OutConfig.g: Boolean get() = isMirroring

val TransportRuntime.a: Clock get() = readField(this, TransportRuntime::class.java, "eventClock") as Clock
val TransportRuntime.b: Clock get() = readField(this, TransportRuntime::class.java, "uptimeClock") as Clock
val TransportRuntime.c: Scheduler get() = readField(this, TransportRuntime::class.java, "scheduler") as Scheduler
fun Clock.b(): Long = time

val TransportContext.a: String? get() = backendName
val TransportContext.b: ByteArray? get() = extras
val Event<*>.a: Int? get() = code
val Event<*>.b: Any? get() = payload
val Event<*>.c: Priority? get() = priority

val DefaultScheduler.b: Executor get() = readField(this, DefaultScheduler::class.java, "executor") as Executor

val CameraCoordinator.b: Int get() = cameraOperatingMode

fun BufferedSource.s(byteCount: Long): ByteString = readByteString(byteCount)
