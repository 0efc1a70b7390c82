// Stands in for the CameraX and media3 names that the switch class androidx.camera.core.s reaches
// under shrunk names, beside it in its package (s imports none of them). Each hands on to the
// library; a private member is reached by reflection.
//   b2_2, k_2   SurfaceRequest.TransformationInfo (k_2.d = hasCameraTransform)
//   q1_2        SafeCloseImageReaderProxy; q_2 = CameraInfo; u_2 = CameraX (d = its camera executor)
//   t_2         CameraX's init-and-retry step, run on that executor
//   e1_2        CameraX Logger: a = d, g = w
//   SurfaceRequest c = dynamic range, a(surface, executor, consumer) = provideSurface;
//   DynamicRange a() = is10BitHdr
//   DefaultSurfaceProcessor a_4 = its OpenGlRenderer; renderer c mInitialized, e mGlThread,
//   m mCurrentInputformat, b mExternalTextureId, u(id) useAndConfigureProgramWithTexture
//   impl.v_2 m(executor, callback) = addSessionCaptureCallback
//   MediaLambdas: the private lambda bodies of DefaultAnalyticsCollector and DefaultTrackSelector
package androidx.camera.core

import android.content.Context
import android.view.Surface
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.OpenGlRenderer
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.util.Consumer
import androidx.media3.common.FlagSet
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

typealias b2_2 = SurfaceRequest.TransformationInfo

typealias k_2 = SurfaceRequest.TransformationInfo

typealias q1_2 = SafeCloseImageReaderProxy

typealias q_2 = CameraInfo

typealias u_2 = CameraX

private fun fieldIn(type: Class<*>, name: String): Field =
    type.getDeclaredField(name).also { it.isAccessible = true }

private fun methodIn(type: Class<*>, name: String, vararg params: Class<*>): Method =
    type.getDeclaredMethod(name, *params).also { it.isAccessible = true }

/** A private lambda body of [type] named lambda$[owner]$N taking [params]. */
private fun lambdaIn(type: Class<*>, owner: String, vararg params: Class<*>): Method =
    type.declaredMethods.first {
        it.name.startsWith("lambda\$$owner\$") && it.parameterTypes.contentEquals(params)
    }.also { it.isAccessible = true }

object e1_2 {
    @JvmStatic
    fun a(tag: String, message: String) {
        Logger.d(tag, message)
    }

    @JvmStatic
    fun g(tag: String, message: String) {
        Logger.w(tag, message)
    }
}

val k_2.d: Boolean get() = hasCameraTransform()

val SurfaceRequest.c: DynamicRange get() = dynamicRange

fun DynamicRange.a(): Boolean = is10BitHdr

fun SurfaceRequest.a(surface: Surface, executor: Executor, consumer: Consumer<Any?>) {
    provideSurface(surface, executor) { consumer.accept(it) }
}

val DefaultSurfaceProcessor.a_4: OpenGlRenderer
    get() = fieldIn(DefaultSurfaceProcessor::class.java, "mGlRenderer").get(this) as OpenGlRenderer

val OpenGlRenderer.c: Any get() = fieldIn(OpenGlRenderer::class.java, "mInitialized").get(this) as AtomicBoolean

val OpenGlRenderer.e: Any? get() = fieldIn(OpenGlRenderer::class.java, "mGlThread").get(this)

var OpenGlRenderer.m: Any?
    get() = fieldIn(OpenGlRenderer::class.java, "mCurrentInputformat").get(this)
    set(value) = fieldIn(OpenGlRenderer::class.java, "mCurrentInputformat").set(this, value as GLUtils.InputFormat)

val OpenGlRenderer.b: Int get() = fieldIn(OpenGlRenderer::class.java, "mExternalTextureId").getInt(this)

fun OpenGlRenderer.u(textureId: Int) {
    methodIn(OpenGlRenderer::class.java, "useAndConfigureProgramWithTexture", Int::class.javaPrimitiveType!!)
        .invoke(this, textureId)
}

val u_2.d: Executor get() = fieldIn(CameraX::class.java, "mCameraExecutor").get(this) as Executor

fun androidx.camera.core.impl.v_2.m(executor: Executor, callback: CameraCaptureCallback) {
    addSessionCaptureCallback(executor, callback)
}

/**
 * One try of CameraX's initialisation (its initAndRetryRecursively step, posted to the camera
 * executor): a = CameraX, b = context, c = executor, d = attempt, e = completer, f = start time.
 */
class t_2(
    @JvmField val a: u_2,
    @JvmField val b: Context,
    @JvmField val c: Executor,
    @JvmField val d: Int,
    @JvmField val e: CallbackToFutureAdapter.Completer<*>,
    @JvmField val f: Long,
) : Runnable {
    override fun run() {
        lambdaIn(
            CameraX::class.java, "initAndRetryRecursively", Context::class.java, Executor::class.java,
            Int::class.javaPrimitiveType!!, CallbackToFutureAdapter.Completer::class.java, Long::class.javaPrimitiveType!!,
        ).invoke(a, b, c, d, e, f)
    }
}

/** The private lambda bodies of media3's analytics collector and track selector. */
object MediaLambdas {
    private val eventTime = AnalyticsListener.EventTime::class.java
    private val listener = AnalyticsListener::class.java

    private fun event(owner: String, value: Class<*>, time: AnalyticsListener.EventTime, arg: Any?, target: AnalyticsListener) {
        lambdaIn(DefaultAnalyticsCollector::class.java, owner, eventTime, value, listener).invoke(null, time, arg, target)
    }

    @JvmStatic
    fun U(time: AnalyticsListener.EventTime, value: androidx.media3.common.PlaybackParameters, target: AnalyticsListener) =
        event("onPlaybackParametersChanged", androidx.media3.common.PlaybackParameters::class.java, time, value, target)

    @JvmStatic
    fun j0(time: AnalyticsListener.EventTime, value: Player.Commands, target: AnalyticsListener) =
        event("onAvailableCommandsChanged", Player.Commands::class.java, time, value, target)

    @JvmStatic
    fun l0(time: AnalyticsListener.EventTime, value: androidx.media3.common.AudioAttributes, target: AnalyticsListener) =
        event("onAudioAttributesChanged", androidx.media3.common.AudioAttributes::class.java, time, value, target)

    @JvmStatic
    fun e0(time: AnalyticsListener.EventTime, value: androidx.media3.common.Metadata, target: AnalyticsListener) =
        event("onMetadata", androidx.media3.common.Metadata::class.java, time, value, target)

    @JvmStatic
    fun h0(time: AnalyticsListener.EventTime, value: androidx.media3.common.Tracks, target: AnalyticsListener) =
        event("onTracksChanged", androidx.media3.common.Tracks::class.java, time, value, target)

    @JvmStatic
    fun Y(time: AnalyticsListener.EventTime, value: List<*>, target: AnalyticsListener) =
        event("onCues", List::class.java, time, value, target)

    @JvmStatic
    fun c0(time: AnalyticsListener.EventTime, value: androidx.media3.common.DeviceInfo, target: AnalyticsListener) =
        event("onDeviceInfoChanged", androidx.media3.common.DeviceInfo::class.java, time, value, target)

    @JvmStatic
    fun f(time: AnalyticsListener.EventTime, value: androidx.media3.common.VideoSize, target: AnalyticsListener) =
        event("onVideoSizeChanged", androidx.media3.common.VideoSize::class.java, time, value, target)

    @JvmStatic
    fun B(time: AnalyticsListener.EventTime, value: androidx.media3.common.text.CueGroup, target: AnalyticsListener) =
        event("onCues", androidx.media3.common.text.CueGroup::class.java, time, value, target)

    @JvmStatic
    fun r(time: AnalyticsListener.EventTime, value: androidx.media3.common.TrackSelectionParameters, target: AnalyticsListener) =
        event("onTrackSelectionParametersChanged", androidx.media3.common.TrackSelectionParameters::class.java, time, value, target)

    /** setPlayer's listener-set iteration step: the collector's own lambda on this player. */
    @JvmStatic
    fun G(collector: DefaultAnalyticsCollector, player: Player, target: AnalyticsListener, flags: FlagSet) {
        lambdaIn(DefaultAnalyticsCollector::class.java, "setPlayer", Player::class.java, listener, FlagSet::class.java)
            .invoke(collector, player, target, flags)
    }

    /** selectVideoTrack's track-info factory body. */
    @JvmStatic
    fun d(parameters: DefaultTrackSelector.Parameters, support: IntArray, rendererIndex: Int, group: TrackGroup, trackTypes: IntArray): List<*> =
        lambdaIn(
            DefaultTrackSelector::class.java, "selectVideoTrack", DefaultTrackSelector.Parameters::class.java,
            IntArray::class.java, Int::class.javaPrimitiveType!!, TrackGroup::class.java, IntArray::class.java,
        ).invoke(null, parameters, support, rendererIndex, group, trackTypes) as List<*>

    /** selectTextTrack's track-info factory body. */
    @JvmStatic
    fun b(parameters: DefaultTrackSelector.Parameters, language: String?, rendererIndex: Int, group: TrackGroup, trackTypes: IntArray): List<*> =
        lambdaIn(
            DefaultTrackSelector::class.java, "selectTextTrack", DefaultTrackSelector.Parameters::class.java,
            String::class.java, Int::class.javaPrimitiveType!!, TrackGroup::class.java, IntArray::class.java,
        ).invoke(null, parameters, language, rendererIndex, group, trackTypes) as List<*>
}
