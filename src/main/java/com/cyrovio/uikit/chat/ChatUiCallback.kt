package com.cyrovio.uikit.chat

import android.content.Context
import android.widget.ImageView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.h
import app.channel.FunctionItem
import com.cyrovio.base.config.ApiConfig
import com.cyrovio.base.msg.model.WKGifContent
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.entity.WKChannel
import com.cyrovio.imsdk.entity.WKMsg
import app.image.PickerHolder
import app.theme.ThemeColors
import app.chat.util.ChatUtils
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

class ChatUiCallback : Function1<Any?, Any> {
    private val mode: Int
    private val state: Any?
    private val target: Any?

    constructor(state: MutableState<Boolean>, target: MutableState<String?>) {
        // This constructor always sets mode 2.
        mode = 2
        this.state = state
        this.target = target
    }

    /**
     * Argument order is target, then state, which is the reverse of the field pairing in the other
     * constructor.
     */
    constructor(target: Any?, state: Any?, mode: Int) {
        this.mode = mode
        this.target = target
        this.state = state
    }

    override fun invoke(p1: Any?): Any {
        val state = state
        val target = target
        when (mode) {
            0 -> {
                val list = target as SnapshotStateList<String>
                val pressedState = state as MutableState<Boolean>
                val uiMsg = p1 as ChatMsgUi
                // The pressed flag is set even when the key is already present. Keys are never
                // added twice.
                pressedState.value = true
                if (!list.contains(uiMsg.key)) {
                    list.add(uiMsg.key)
                }
                return Unit
            }

            1 -> {
                val activity = target as ChatDetailActivity?
                val state = state as MutableState<Boolean>
                val item = p1 as FunctionItem
                // The state is set false before the action runs, and also when the activity is
                // null and no action is performed.
                state.value = false
                activity?.let { ctx ->
                    item.iChatFunctionClick?.onFunctionClick(ctx)
                }
                return Unit
            }

            2 -> {
                val state = state as MutableState<Boolean>
                val target = target as MutableState<String>
                val msg = p1 as String
                // An empty string changes nothing, so the state stays true and the target keeps
                // its old value.
                if (msg.length > 0) {
                    state.value = false
                    target.value = msg
                }
                return Unit
            }

            3 -> {
                val target = target as ChatViewModel
                val state = state as ChatMsgUi
                val msg = p1 as String
                target.onEmojiReact.invoke(state, msg)
                return Unit
            }

            4 -> {
                val target = target as List<*>
                val theme = state as ThemeColors
                val scope = p1 as DrawScope
                val bars = kotlin.collections.s.J0(40, target)
                if (!bars.isEmpty()) {
                    val barWidth = z0.e_2.d(scope.h()) / bars.size
                    // Strokes are half a slot wide, so the gaps between bars equal the bar width.
                    val strokeWidth = barWidth * 0.5f
                    // One vertical bar per sample, centred and at least 3px tall.
                    bars.forEachIndexed { index, element ->
                        val h = androidx.camera.core.impl.utils.e_2.f((element as Number).toFloat(), 0f, 1f) *
                            z0.e_2.b(scope.h())
                        val barHeight = if (h < 3f) 3f else h
                        // Bars sit centred in their slots. With barWidth 10, x is 5, 15, 25 and so
                        // on.
                        val xPos = barWidth / 2 + index * barWidth
                        val centerY = z0.e_2.b(scope.h()) / 2f
                        androidx.compose.runtime.k_2.n(
                            scope,
                            theme.waveformColor,
                            of.g_2.k(xPos, centerY - barHeight / 2f),
                            of.g_2.k(xPos, centerY + barHeight / 2f),
                            strokeWidth,
                            1,
                            480,
                        )
                    }
                }
                return Unit
            }

            5 -> {
                val listener = target as String
                val packageId = state as String
                val view = p1 as AvatarView
                // An empty key shows nothing. A non-empty packageId selects the keyed variant.
                if (listener.length > 0) {
                    if (packageId.length > 0) {
                        view.showAvatarWithKey(listener, 1.toByte(), packageId)
                    } else {
                        view.showAvatar(listener, 1.toByte())
                    }
                }
                return Unit
            }

            6 -> {
                val style = target as ChatBubbleStyle
                val colors = state as java.util.ArrayList<*>
                val scope = p1 as DrawScope
                // style.radius is used as an angle in degrees for the gradient direction.
                val angleRad = Math.toRadians(style.radius.toDouble())
                val dirX = cos(angleRad).toFloat()
                val dirY = sin(angleRad).toFloat()
                // Endpoints lie halfDiagonal from the centre along that angle, so the gradient
                // reaches the corners. With angle 0, dirX is 1 and dirY is 0, and the gradient
                // runs horizontally from halfW − halfDiagonal to halfW + halfDiagonal.
                val halfDiagonal = hypot(
                    z0.e_2.d(scope.h()),
                    z0.e_2.b(scope.h()),
                ) / 2f
                val halfW = z0.e_2.d(scope.h()) / 2f
                val halfH = z0.e_2.b(scope.h()) / 2f
                androidx.compose.runtime.k_2.q(
                    scope,
                    ChatUtils.newGradientBrush(
                        colors,
                        of.g_2.k(
                            halfW - dirX * halfDiagonal,
                            halfH - dirY * halfDiagonal,
                        ),
                        of.g_2.k(
                            halfW + dirX * halfDiagonal,
                            halfH + dirY * halfDiagonal,
                        ),
                        8,
                    ),
                    0L,
                    0L,
                    0.0f,
                    null,
                    126,
                )
                return Unit
            }

            7 -> {
                val msgList = target as Context
                val root = state as WKGifContent
                val view = p1 as ImageView
                // The stored url is made absolute with ApiConfig before loading.
                app.image.PictureHelper.loadImageSimple(
                    msgList,
                    ApiConfig.getFullUrl(root.url),
                    view,
                )
                return Unit
            }

            else -> {
                val channel = target as WKChannel?
                val msg = state as WKMsg
                val view = p1 as AvatarView
                // When there is no channel, the sender's avatar is shown from fromUID.
                if (channel != null) {
                    view.showChannelAvatar(channel, false)
                } else {
                    view.showAvatar(msg.fromUID, 1.toByte())
                }
                return Unit
            }
        }
    }
}

/** The same callbacks under the names the chat screen and its body use. */
typealias StateAction = ChatUiCallback
typealias MemberSelectCallback = ChatUiCallback

/** The recording overlay's waveform bars (mode 4) are drawn in the theme's accent color. */
private val ThemeColors.waveformColor: androidx.compose.ui.graphics.Color
    get() = accent
