/*
 * Routes callbacks from many unrelated interfaces through one object that holds a kind code and
 * two untyped payloads, `first` and `second`. Each interface method casts those payloads to the
 * types its call site supplied, and the multi-purpose methods choose a branch with `when (kind)`.
 * The `else` branch takes every kind not listed, so a mismatched kind ends in a ClassCastException
 * instead of being ignored. Nothing is reassigned after construction, and every effect goes to the
 * objects held in the payloads. The constructors fill the payloads in different orders, so what
 * `first` and `second` mean depends on which constructor built the object.
 */
package androidx.camera.core

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.camera.core.processing.util.GLUtils
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.AudioAttributes
import androidx.media3.common.DeviceInfo
import androidx.media3.common.FlagSet
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.CueGroup
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector

import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.entity.UserInfoEntity
import com.cyrovio.base.ui.components.RadialProgressView
import com.cyrovio.droid.R
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import com.cyrovio.imsdk.entity.WKUIConversationMsg
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener
import com.cyrovio.imsdk.message.WKConnection
import com.cyrovio.imsdk.msgmodel.WKMessageContent
import com.cyrovio.login.ui.PerfectUserInfoComposeActivity
import com.cyrovio.security.entity.DeviceEntity
import com.cyrovio.security.ui.InputDestroyAccountCodeComposeActivity
import com.cyrovio.security.ui.device.DeviceManageComposeActivity
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.uikit.fragment.ConversationCallbacks
import com.cyrovio.uikit.user.MyHeadPortraitComposeActivity

import action.ActionLambda
import app.net.api.ErrorCallback
import appcontext.AppContextHolder
import channelkit.ActionItem
import app.channel.ResultListener
import app.chat.util.MessageListener
import app.chat.util.UiUtils2
import app.sort.Callback
import app.sort.ConstantsHolder
import devicemanage.DeviceManagePresenter

import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.internal.Ref

// One callback object serving many call sites; `kind` selects the behaviour.
class s :
    CallbackToFutureAdapter.Resolver<Any?>,
    androidx.camera.core.impl.t0_2,
    ListenerSet.Event<AnalyticsListener>,
    ListenerSet.IterationFinishedEvent<AnalyticsListener>,
    androidx.media3.exoplayer.trackselection.TrackInfoFactory<Nothing>,
    c2_2,
    IUploadAttacResultListener,
    ErrorCallback,
    MessageListener,
    ResultListener,
    Callback {

    /**
     * Kinds tested by the code: 0, 2 and 26 in attachCompleter; 3, 4 and 6 to 12 in
     * invoke(listener); 14 in create; 19 and 20 in notifyError; 22 in onClick; 28 in
     * invoke(result). Any other value goes to the branch a method uses by default.
     */
    val kind: Int
    /**
     * Untyped payloads whose types are fixed only by the method and kind that read them, and a
     * wrong type fails at the cast.
     */
    val first: Any?
    val second: Any?

    constructor(kind: Int, context: Context?, target: Any?) {
        // The context goes into `first` and the target into `second`, the same layout the third
        // constructor produces.
        this.kind = kind
        first = context
        second = target
    }

    // The view argument is not kept.
    constructor(owner: androidx.camera.view.a_2?, target: q_2?, results: ArrayList<Any?>?) {
        // Kind is always 26 here, which matches the waitForCaptureResult branch of
        // attachCompleter.
        kind = 26
        second = target
        first = results
    }

    /**
     * Same layout as the first constructor, but the kind comes last and the value need not be a
     * Context.
     */
    constructor(target: Any?, value: Any?, kind: Int) {
        this.kind = kind
        second = target
        first = value
    }

    /**
     * Not an interface override, so it must be called directly, with the activity in `second` and
     * the new avatar path in `first`. Any code other than 200 changes nothing.
     */
    fun onAvatarUploaded(code: Int) {
        val activity = second as MyHeadPortraitComposeActivity
        val avatar = first as String
        if (code == 200) {
            val uid = AppConfig.getUid()
            var channel = com.google.protobuf.f0_2.p(uid, 1.toByte())
            // A missing record, or one with an empty id, is replaced by a new personal channel
            // (type 1) that is saved first, so the cache key set below has a record to attach to.
            if (channel == null || TextUtils.isEmpty(channel.channelID)) {
                channel = WKChannel()
                channel.channelType = 1
                channel.channelID = uid
                WKIM.getInstance().getChannelManager().saveOrUpdateChannel(channel)
            }
            val cacheKey = UUID.randomUUID().toString()
            // The dashes are removed from a random UUID, leaving 32 hex characters, so
            // "123e4567-e89b-12d3-a456-426614174000" becomes "123e4567e89b12d3a456426614174000".
            // Because a new key is made on every upload, the keyed URL differs from the previous
            // one.
            channel.avatarCacheKey = cacheKey.replace("-", "")
            WKIM.getInstance().getChannelManager().updateAvatarCacheKey(
                uid,
                1.toByte(),
                channel.avatarCacheKey,
            )
            val avatarRequest =
                com.bumptech.glide.b_2.e(activity.applicationContext)
                    .o(AppConfig.getAvatarUrl(uid))
                    .p(r4.d_2(channel.avatarCacheKey)) as com.bumptech.glide.k_2
            val requestManager = avatarRequest.w
            avatarRequest.C(p4.c_2(requestManager), null, avatarRequest, s4.f.a)
            val avatarUrl = androidx.camera.core.impl.a2_2.v(
                AppConfig.getAvatarUrl(uid),
                "?key=",
                channel.avatarCacheKey,
            )
            // The keyed avatar URL is broadcast under the "updateRtcAvatarUrl" event after the
            // image request above has been set up.
            ConstantsHolder.lock.dispatch(avatarUrl, "updateRtcAvatarUrl")
            activity.avatarPath.value = avatar
            // The counter rises by one on every successful upload, even when the new path string
            // equals the old one.
            val refreshCount = activity.refreshCount
            refreshCount.intValue = refreshCount.intValue + 1
        }
    }

    /**
     * Chooses the input format: YUV only when `tnsr.c.a()` is true and the result's `d` flag is
     * set, and DEFAULT otherwise. Because `&&` short-circuits, `result` is cast to k_2 only when
     * the first test passes.
     */
    override fun b(result: b2_2) {
        val androidxCameraCoreInternalExecutors = second as b0.d_2
        val tnsr = first as d2_2
        var desired = GLUtils.InputFormat.DEFAULT
        if (tnsr.c.a() && (result as k_2).d) {
            desired = GLUtils.InputFormat.YUV
        }
        val p = androidxCameraCoreInternalExecutors.a_4
        // These two calls run on every invocation, before the formats are compared.
        d0.i_2.d(true, p.c as AtomicBoolean)
        d0.i_2.c(p.e as Thread)
        // Enum identity comparison, so `p.u(p.b)` runs only when the format actually changes, and
        // repeated results asking for the same format do nothing.
        if (p.m as GLUtils.InputFormat !== desired) {
            p.m = desired
            p.u(p.b)
        }
    }

    /**
     * The proxy argument is ignored, and the listener always receives the reader stored at
     * construction.
     */
    override fun c(proxy: androidx.camera.core.impl.u0_2) {
        val reader = second as q1_2
        val listener = first as androidx.camera.core.impl.t0_2
        listener.c(reader)
    }

    /**
     * Kind 14 passes an IntArray payload and every other kind passes a String. Both results are
     * cast unchecked to List<Nothing>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(rendererIndex: Int, group: TrackGroup, trackTypes: IntArray): List<Nothing> {
        when (kind) {
            14 ->
                return MediaLambdas.d(
                    second as DefaultTrackSelector.Parameters,
                    first as IntArray,
                    rendererIndex,
                    group,
                    trackTypes,
                ) as List<Nothing>
            else ->
                return MediaLambdas.b(
                    second as DefaultTrackSelector.Parameters,
                    first as String,
                    rendererIndex,
                    group,
                    trackTypes,
                ) as List<Nothing>
        }
    }

    /**
     * In all three branches, code 200 counts as success and any other code as failure.
     */
    override fun notifyError(code: Int, msg: String?) {
        when (kind) {
            19 -> {
                val name = second as String
                val entity = first as PerfectUserInfoComposeActivity
                val loadingState = entity.isSubmitting
                if (code == 200) {
                    val userNew = AppConfig.getUserInfo()
                    userNew.name = name
                    AppConfig.saveUserInfo(userNew)
                    AppConfig.saveUserName(
                        name,
                    )
                    // Every login menu item that has a click action is run before the activity
                    // finishes. A null collection skips the loop.
                    val menus = ConstantsHolder.lock.collect(null, "login_menus")
                    if (menus != null) {
                        for (item in menus as ArrayList<ActionItem>) {
                            val clickAction = item.clickAction
                            if (clickAction != null) {
                                clickAction.onClick()
                            }
                        }
                    }
                    loadingState.value = false
                    // A result of -1 equals Activity.RESULT_OK.
                    entity.setResult(-1)
                    entity.finish()
                } else {
                    // The submitting flag is cleared on both paths. The message is shown only when
                    // it is non-null and non-empty.
                    loadingState.value = false
                    if (msg != null && msg.length != 0) {
                        entity.showMessage(msg)
                    }
                }
            }
            20 -> {
                val context = first as Context
                val listener = second as ActionLambda
                if (code == 200) {
                    // The listener runs after the new activity has been started from the stored
                    // context.
                    context.startActivity(Intent(context, InputDestroyAccountCodeComposeActivity::class.java))
                    listener.invoke()
                } else {
                    Toast
                        .makeText(
                            AppContextHolder.instance.context(),
                            msg,
                            Toast.LENGTH_SHORT,
                        ).apply {
                            // The toast is placed at the top of the screen, offset 400 pixels
                            // downward. The same placement is used for every toast in this class.
                            setGravity(Gravity.TOP, 0, 400)
                        }.show()
                }
            }
            else -> {
                // Covers every kind except 19 and 20. The entity is saved and the listener invoked
                // only on success.
                val entity = second as UserInfoEntity
                val listener = first as ActionLambda
                if (code == 200) {
                    AppConfig.saveUserInfo(entity)
                    listener.invoke()
                } else {
                    Toast
                        .makeText(
                            AppContextHolder.instance.context(),
                            msg,
                            Toast.LENGTH_SHORT,
                        ).apply {
                            setGravity(Gravity.TOP, 0, 400)
                        }.show()
                }
            }
        }
    }

    /**
     * `second` is always the event time and `first` the event payload. Kinds 3, 4 and 6 to 12 have
     * their own branches, and every other kind, 5 included, is treated as a
     * track-selection-parameters event.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            3 ->
                MediaLambdas.U(
                    second as AnalyticsListener.EventTime,
                    first as PlaybackParameters,
                    listener,
                )
            4 ->
                MediaLambdas.j0(
                    second as AnalyticsListener.EventTime,
                    first as Player.Commands,
                    listener,
                )
            6 ->
                MediaLambdas.l0(
                    second as AnalyticsListener.EventTime,
                    first as AudioAttributes,
                    listener,
                )
            7 ->
                MediaLambdas.e0(
                    second as AnalyticsListener.EventTime,
                    first as Metadata,
                    listener,
                )
            8 ->
                MediaLambdas.h0(
                    second as AnalyticsListener.EventTime,
                    first as Tracks,
                    listener,
                )
            // The list cast is unchecked, so wrong element types are not caught here.
            9 ->
                MediaLambdas.Y(
                    second as AnalyticsListener.EventTime,
                    first as List<Nothing>,
                    listener,
                )
            10 ->
                MediaLambdas.c0(
                    second as AnalyticsListener.EventTime,
                    first as DeviceInfo,
                    listener,
                )
            11 ->
                MediaLambdas.f(
                    second as AnalyticsListener.EventTime,
                    first as VideoSize,
                    listener,
                )
            12 ->
                MediaLambdas.B(
                    second as AnalyticsListener.EventTime,
                    first as CueGroup,
                    listener,
                )
            else ->
                MediaLambdas.r(
                    second as AnalyticsListener.EventTime,
                    first as TrackSelectionParameters,
                    listener,
                )
        }
    }

    /**
     * Each branch returns a label string. CallbackToFutureAdapter uses the returned object only to
     * describe the future, so the text has no effect on completion.
     */
    @Suppress("UNCHECKED_CAST")
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        when (kind) {
            0 -> {
                val outer = second as u_2
                val context = first as Context
                val executor = outer.d
                // The timestamp is taken on the calling thread before the task is queued, so it
                // records when initialisation was requested rather than when it ran.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                executor.execute(t_2(outer, context, executor, 1, completer, elapsedRealtime))
                return "CameraX initInternal"
            }
            2 -> {
                // The completer is put into the shared AtomicReference so another holder of that
                // reference can complete the future later. The label includes the request's hash
                // code, for example "SurfaceRequest-surface-recreation(12345)".
                val request = second as d2_2
                (first as AtomicReference<Any?>).set(completer)
                return "SurfaceRequest-surface-recreation(${request.hashCode()})"
            }
            26 -> {
                val target = second as q_2
                val results = first as ArrayList<Any?>
                val captureCallback = androidx.camera.camera2.internal.n_2(completer, target)
                // The callback is added to the results list before it is registered with the
                // target, so the list holds every callback created this way.
                results.add(captureCallback)
                (target as androidx.camera.core.impl.v_2)
                    .m(androidx.camera.core.impl.utils.e_2.k(), captureCallback)
                return "waitForCaptureResult"
            }
            else -> {
                // Covers every kind except 0, 2 and 26, and expects a g0.m_2 in `second` and a
                // Surface in `first`.
                val textureViewImpl = second as g0.m_2
                val surface = first as Surface
                e1_2.a(
                    "TextureViewImpl",
                    "Surface set on Preview.",
                )
                // The surface is passed on together with a wrapper built from the completer, and
                // the label embeds both the request and the surface.
                textureViewImpl.h.a(surface, androidx.camera.core.impl.utils.e_2.k(), b0.p_2(completer, 2))
                return "provideSurface[request=${textureViewImpl.h} surface=$surface]"
            }
        }
    }

    /**
     * Only category 1 triggers an action in either branch, and other categories are ignored.
     */
    override fun onClick(category: Int) {
        when (kind) {
            22 -> {
                val viewModels = second as DeviceManageComposeActivity
                val device = first as DeviceEntity
                if (category == 1) {
                    (viewModels.presenter as DeviceManagePresenter).removeDevice(device.device_id)
                }
            }
            else -> {
                val callbacks = second as ConversationCallbacks
                val item = first as WKUIConversationMsg
                if (category == 1) {
                    callbacks.onConfirm.invoke(item)
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onResult(channels: ArrayList<*>) {
        val context = first as Context
        val item = second as WKMessageContent
        // An empty list sends nothing and shows no toast.
        when (channels.isNotEmpty()) {
            false -> Unit
            true -> {
                (channels as ArrayList<WKChannel>).forEach {
                    // The same content object is sent to every selected channel, one send per
                    // channel, and the toast is shown once after the loop ends.
                    WKIM.getInstance().getMsgManager().send(item, it)
                }
                // The text is resolved through the stored context, while the toast itself is built
                // with the application context.
                val text = context.getString(R.string.is_forward)
                Toast
                    .makeText(
                        AppContextHolder.instance.context(),
                        text,
                        Toast.LENGTH_SHORT,
                    ).apply {
                        setGravity(Gravity.TOP, 0, 400)
                    }.show()
            }
        }
    }

    override fun onUploadResult(success: Boolean, content: WKMessageContent) {
        // The connection and message stored at construction are forwarded to the static handler
        // together with the upload outcome.
        WKConnection.onAttachmentUploaded(second as WKConnection, first as WKMsg, success, content)
    }

    /**
     * Ignores kind and requires a DefaultAnalyticsCollector in `second` and a Player in `first`.
     */
    override fun invoke(listener: AnalyticsListener, eventFlags: FlagSet) {
        val player = first as Player
        MediaLambdas.G(second as DefaultAnalyticsCollector, player, listener, eventFlags)
    }

    /**
     * Kind 28 returns null and every other kind returns Unit.
     */
    override fun invoke(result: Any?): Any? {
        when (kind) {
            28 -> {
                val pinnedRef = second as Ref.ObjectRef<*>
                // The pinned-view event is dispatched only when the pinned list is non-empty, the
                // result is a WKChannel, and that channel's id equals the activity's current
                // channel id.
                if (UiUtils2.isNotEmpty(pinnedRef.element as List<*>?) && result is WKChannel &&
                    result.channelID == (first as ChatDetailActivity).currentChannel().channelID
                ) {
                    ConstantsHolder.lock.dispatch(
                        null,
                        "show_pinned_view",
                    )
                }
                return null
            }
            else -> {
                val progressView: View = second as RadialProgressView
                val imageView: View = first as AppCompatImageView
                // A value of 1 shows the progress view and hides the image. Any other Int does the
                // reverse, and a non-Int result leaves both views unchanged.
                if (result is Int) {
                    if (result == 1) {
                        progressView.visibility = View.VISIBLE
                        imageView.visibility = View.GONE
                    } else {
                        progressView.visibility = View.GONE
                        imageView.visibility = View.VISIBLE
                    }
                }
                return Unit
            }
        }
    }
}
