/*
 * Gathers many one-method callbacks into one class, so an instance can be passed wherever any of
 * them is expected. Only apply, isSame and e branch on kind; the toast, text, easing, click, debug
 * view, listener and red packet handlers act the same for every kind. apply converts media3
 * objects to and from Bundles, e applies a piecewise curve, and the red packet paths read chat and
 * message state before starting a screen or a query.
 */
package app.action

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.SurfaceView
import android.widget.Toast
import androidx.camera.core.impl.utils.executor.j_2
import androidx.compose.animation.core.Easing
import androidx.compose.ui.graphics.colorspace.i_2
import androidx.compose.ui.text.f0_2
import androidx.compose.ui.text.g_2
import androidx.compose.ui.text.input.m0_2
import androidx.compose.ui.text.input.o0_2
import androidx.compose.ui.text.input.v_2
import androidx.media3.common.DebugViewProvider
import androidx.media3.common.Format
import androidx.media3.common.Label
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.StreamKey
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.Tracks
import androidx.media3.common.d_2
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import app.base.AppContextHolder
import app.channel.ChatFunction
import app.channel.MessageContext
import app.chat.ChatContext
import app.chat.util.FileSaveCallback
import app.list.ItemComparator
import app.list.ListItem
import app.redpacket.RedPacketModule
import com.google.common.base.Function
import com.cyrovio.base.config.AppConfig
import com.cyrovio.base.msg.WKRedPacketContent
import com.cyrovio.imsdk.WKIM
import com.cyrovio.uikit.chat.ChatDetailActivity
import com.cyrovio.wallet.ui.redpacket.RedPacketDetailCallback
import com.cyrovio.wallet.ui.redpacket.SendRedPacketComposeActivity

/**
 * Small callbacks and converters shared by several screens; [kind] selects the behaviour.
 */
class MultiActionHandler(val kind: Int) :
    FileSaveCallback,
    ItemComparator,
    ChatFunction,
    Easing,
    i_2,
    f0_2,
    o0_2,
    DebugViewProvider,
    Function<Any?, Any?>,
    ListenerSet.Event<Player.Listener>,
    app.sort.Callback
{
    // The module is not kept, and this constructor always builds kind 2.
    constructor(module: RedPacketModule) : this(2)

    override fun onSaved(path: String) {
        // The toast is shown for every save, with the path unused, placed at the top with a
        // vertical offset of 400.
        Toast.makeText(AppContextHolder.instance.getAppContext(), "已保存到相册", Toast.LENGTH_SHORT)
            .apply { setGravity(Gravity.TOP, 0, 400) }
            .show()
    }

    // ============================================================
    // Bundle converters for media3 types
    // ============================================================
    override fun apply(input: Any?): Any? = when (kind) {
        // Each kind is one direction for one type, either from a Bundle or to a Bundle. Any kind
        // not listed, such as 20, lands in the last branch and must be given a Cue.
        14 -> Label.fromBundle(input as Bundle)
        15 -> (input as Label).toBundle()
        16 -> (input as StreamKey).toBundle()
        17 -> (input as MediaItem.SubtitleConfiguration).toBundle()
        18 -> StreamKey.fromBundle(input as Bundle)
        19 -> MediaItem.SubtitleConfiguration.fromBundle(input as Bundle)
        21 -> Timeline.Window.fromBundle(input as Bundle)
        22 -> Timeline.Period.fromBundle(input as Bundle)
        23 -> Format.fromBundle(input as Bundle)
        24 -> (input as TrackSelectionOverride).toBundle()
        25 -> TrackSelectionOverride.fromBundle(input as Bundle)
        26 -> (input as Tracks.Group).toBundle()
        27 -> Tracks.Group.fromBundle(input as Bundle)
        28 -> Cue.fromBundle(input as Bundle)
        else -> (input as Cue).toBinderBasedBundle()
    }

    // For every kind except 8, the match is whether y carries x's key, so argument order matters.
    override fun isSame(x: ListItem, y: ListItem): Boolean = if (kind != 8) {
        y.hasKey(x.key())
    } else {
        x.sameContentAs(y)
    }

    // Leaves the text unchanged
    override fun c(sourceText: g_2): m0_2 {
        return m0_2(sourceText, v_2.a)
    }

    // ============================================================
    // Identity easing and sRGB transfer functions
    // ============================================================
    override fun transform(fraction: Float): Float = fraction

    // Both curves work on the magnitude, split at a threshold into a linear part and a power part,
    // and copy the sign back, so e(-v) equals -e(v). Under kind 5, 1.0 gives (1 - 0.0521327) /
    // 0.9478673 = 1.0, and kind 6 also maps 1.0 to 1.0.
    override fun e(value: Double): Double = when (kind) {
        5 -> {
            var abs = if (value < 0.0) -value else value
            val divisor: Double
            if (abs >= 0.0031308049535603718) {
                abs = Math.pow(abs, 0.4166666666666667) - 0.05213270142180095
                divisor = 0.9478672985781991
            } else {
                divisor = 0.07739938080495357
            }
            Math.copySign(abs / divisor, value)
        }
        6 -> {
            val abs = if (value < 0.0) -value else value
            // For example, 0.02 is below 0.04045, so it becomes 0.02 × 0.0773994 ≈ 0.00155.
            val linear = if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) else abs * 0.07739938080495357
            Math.copySign(linear, value)
        }
        else -> value
    }

    // Opens the red packet composer for the current chat
    override fun onClick(chat: ChatContext?) {
        // Any ChatContext other than a ChatDetailActivity, or null, fails this cast.
        val activity = chat as ChatDetailActivity
        val channel = activity.currentChannel()
        val remoteExtraMap = channel.remoteExtraMap
        var memberCount = 0
        if (remoteExtraMap != null) {
            // member_count is used only when it is stored as an Int; any other type leaves the
            // count at 0.
            val count = remoteExtraMap["member_count"]
            if (count is Int) {
                memberCount = count
            }
        }
        // A missing channel name is sent as an empty string.
        val channelName = channel.channelName ?: ""
        val intent = Intent(activity, SendRedPacketComposeActivity::class.java)
        intent.putExtra("channel_id", channel.channelID)
        intent.putExtra("channel_type", channel.channelType)
        intent.putExtra("channel_name", channelName)
        intent.putExtra("member_count", memberCount)
        activity.startActivity(intent)
    }

    override fun getDebugPreviewSurfaceView(width: Int, height: Int): SurfaceView? = d_2.a(width, height)

    override fun invoke(listener: Player.Listener) {
        // Kind is ignored here; each listener the ListenerSet dispatches to just gets
        // onRenderedFirstFrame.
        listener.onRenderedFirstFrame()
    }

    // Opens a tapped red packet: unopened ones are checked first, others show their details
    override fun invoke(param: Any?): Any? {
        // Anything other than a MessageContext holding a WKRedPacketContent is ignored, and every
        // path returns null.
        val msgContext = param as? MessageContext
        if (msgContext != null) {
            val context = msgContext.context
            val message = msgContext.message
            val content = message.baseContentMsgModel as? WKRedPacketContent
            if (content != null) {
                var senderName = content.senderName
                var senderAvatar: String? = null
                // An empty sender name falls back to the sender's channel of type 1, which also
                // supplies the avatar. If no channel is found, the name stays as the content gave
                // it and the avatar stays null.
                if (TextUtils.isEmpty(senderName)) {
                    val peer = WKIM.getInstance().channelManager.getChannel(message.fromUID, 1.toByte())
                    if (peer != null) {
                        senderName = peer.channelName ?: ""
                        senderAvatar = peer.avatar
                    }
                }
                // Status 0 sends a query whose callback receives the content, message, context,
                // sender details and current user id, then returns before the call below.
                if (content.status == 0) {
                    val uid = message.fromUID
                    // A missing current user id is passed on as an empty string.
                    val currentUserId = AppConfig.currentUserId() ?: ""
                    j_2.x().queryRedPacket(
                        content.redPacketId,
                        RedPacketDetailCallback(content, message, context, uid, senderName, senderAvatar, currentUserId)
                    )
                    return null
                }
                // This call is reached for every status other than 0.
                com.bumptech.glide.c_2.C(context, content.redPacketId)
            }
        }
        return null
    }
}
