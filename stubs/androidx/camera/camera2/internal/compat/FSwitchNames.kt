// Stands in for the library members that the switch class f (compat/f.kt) reaches under shrunk
// names, as extensions beside it (f imports none of them). Each hands on to the real library
// member; a private or package-private one is reached by reflection (readField / callMethod in
// SwitchNames.kt).
//   g_2              CameraCaptureSessionCompat's StateCallbackExecutorWrapper (a = wrapped callback)
//   m0_2 i / f       MediatorLiveData: removeSource / follow a new source
//   j_2 a            fragment animation listener's container
//   SurfaceRequest   b resolution, c() willNotProvideSurface, i its surface-recreation completer
//   Completer a(v)   set(v)
//   h3.u_2 c         RequestMonitor's request futures
//   t2.f a           the config's metadata loader; t2.u_2 d lock, f_2 executor, a(cb) load
//   d1.c_2 g0        onFailed
//   TransportContext a = backend name
//   luban a_2 o(edge, output) SurfaceProcessorNode.createAndSendSurfaceOutput
//   u5.a_2 c, e      DefaultScheduler's backend registry and guard; BackendRegistry a = get;
//                    TransportBackend a = decorate; SQLiteEventStore g = runCriticalSection
//   FLibraryLambdas  the private lambda bodies of media3's Util and event dispatchers
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraCaptureSession
import android.util.Size
import android.view.ViewGroup
import androidx.camera.core.SurfaceRequest
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.LiveData
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.backends.BackendRegistry
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.logging.Logger

typealias g_2 = CameraCaptureSession.StateCallback

// Camera capture session state callback wrapper
val g_2.a: CameraCaptureSession.StateCallback
    get() = readField("mWrappedCallback") as CameraCaptureSession.StateCallback

// LiveData redirection
fun androidx.lifecycle.m0_2.i(source: LiveData<*>) {
    removeSource(source)
}

@Suppress("UNCHECKED_CAST")
fun androidx.lifecycle.m0_2.f(source: LiveData<*>?) {
    val mediator = this
    // A null source is handed on as is; MediatorLiveData rejects it.
    addSource(source as LiveData<Any?>) { mediator.value = it }
}

// Fragment view animation end
val androidx.fragment.app.j_2.a: ViewGroup get() = readField("\$container") as ViewGroup

// Surface requests
val SurfaceRequest.b: Size get() = resolution

fun SurfaceRequest.c(): Boolean = willNotProvideSurface()

@Suppress("UNCHECKED_CAST")
val SurfaceRequest.i: CallbackToFutureAdapter.Completer<Any?>
    get() = readField("mSurfaceRecreationCompleter") as CallbackToFutureAdapter.Completer<Any?>

fun CallbackToFutureAdapter.Completer<Any?>.a(value: Any?): Boolean = set(value)

// Surface processor node (cast to the luban name by the shrinker)
fun top.zibin.luban.io.a_2.o(input: Any?, output: Map.Entry<*, *>?) {
    callMethod("createAndSendSurfaceOutput", arrayOf(androidx.camera.core.processing.SurfaceEdge::class.java, Map.Entry::class.java), input, output)
}

// Request monitor
@Suppress("UNCHECKED_CAST")
val h3.u_2.c: MutableList<Any?> get() = readField("mRequestTasks") as MutableList<Any?>

// Emoji font loading
val t2.f.a: EmojiCompat.MetadataRepoLoader
    get() {
        val field = EmojiCompat.Config::class.java.getDeclaredField("mMetadataLoader")
        field.isAccessible = true
        return field.get(this) as EmojiCompat.MetadataRepoLoader
    }

val t2.u_2.d: Any get() = readField("mLock")!!

var t2.u_2.f_2: Executor?
    get() = readField("mExecutor") as Executor?
    set(value) = writeField("mExecutor", value)

fun t2.u_2.a(callback: EmojiCompat.MetadataRepoLoaderCallback) {
    load(callback)
}

fun d1.c_2.g0(throwable: Throwable?) {
    onFailed(throwable)
}

// Datatransport scheduling
val DefaultScheduler.c: BackendRegistry get() = readField("backendRegistry") as BackendRegistry

val DefaultScheduler.e: SynchronizationGuard get() = readField("guard") as SynchronizationGuard

fun BackendRegistry.a(name: String?): TransportBackend? = get(name)

fun TransportBackend.a(event: EventInternal?): EventInternal = decorate(event)

/** The section is the app's critical-section switch class (impl.j0_2), a CriticalSection. */
@Suppress("UNCHECKED_CAST")
fun SQLiteEventStore.g(section: Any): Any? = runCriticalSection(section as SynchronizationGuard.CriticalSection<Any?>)

val com.google.android.datatransport.runtime.TransportContext.a: String get() = backendName

/** The private lambda bodies of media3's Util and event dispatchers that f runs. */
object FLibraryLambdas {
    /** DefaultScheduler's logger (private static LOGGER). */
    @JvmStatic
    val schedulerLogger: Logger
        get() = DefaultScheduler::class.java.getDeclaredField("LOGGER").also { it.isAccessible = true }.get(null) as Logger

    private fun lambdaIn(type: Class<*>, owner: String, vararg params: Class<*>): Method =
        type.declaredMethods.first {
            it.name.startsWith("lambda\$$owner\$") && it.parameterTypes.contentEquals(params)
        }.also { it.isAccessible = true }

    /** Util.postOrRunWithCompletion's step: run, then complete the future with the result. */
    @JvmStatic
    fun a(future: SettableFuture<Any?>?, runnable: Runnable?, result: Any?) {
        lambdaIn(Util::class.java, "postOrRunWithCompletion", SettableFuture::class.java, Runnable::class.java, Any::class.java)
            .invoke(null, future, runnable, result)
    }

    /** Util.transformFutureAsync's step: apply the function once the input future is done. */
    @JvmStatic
    fun c(input: ListenableFuture<*>?, output: SettableFuture<Any?>?, function: AsyncFunction<Any?, Any?>?) {
        lambdaIn(Util::class.java, "transformFutureAsync", ListenableFuture::class.java, SettableFuture::class.java, AsyncFunction::class.java)
            .invoke(null, input, output, function)
    }

    /** AudioRendererEventListener.EventDispatcher.inputFormatChanged's step. */
    @JvmStatic
    fun h(dispatcher: AudioRendererEventListener.EventDispatcher?, format: Format?, evaluation: DecoderReuseEvaluation?) {
        lambdaIn(AudioRendererEventListener.EventDispatcher::class.java, "inputFormatChanged", Format::class.java, DecoderReuseEvaluation::class.java)
            .invoke(dispatcher, format, evaluation)
    }

    /** DrmSessionEventListener.EventDispatcher.drmSessionManagerError's step. */
    @JvmStatic
    fun e(dispatcher: DrmSessionEventListener.EventDispatcher?, listener: DrmSessionEventListener?, error: Exception?) {
        lambdaIn(DrmSessionEventListener.EventDispatcher::class.java, "drmSessionManagerError", DrmSessionEventListener::class.java, Exception::class.java)
            .invoke(dispatcher, listener, error)
    }

    /** MediaSourceEventListener.EventDispatcher.downstreamFormatChanged's step. */
    @JvmStatic
    fun e(dispatcher: MediaSourceEventListener.EventDispatcher?, listener: MediaSourceEventListener?, data: MediaLoadData?) {
        lambdaIn(MediaSourceEventListener.EventDispatcher::class.java, "downstreamFormatChanged", MediaSourceEventListener::class.java, MediaLoadData::class.java)
            .invoke(dispatcher, listener, data)
    }
}
