package com.cyrovio.uikit.chat

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.input.pointer.PointerInputScope
import com.cyrovio.base.config.AppConfig
import geometry.PackedOffset
import geometry.packedOffset
import kotlin.coroutines.Continuation

/**
 * The original-image viewer's taps ([ChatOriginalImageContent]): a double tap toggles the zoom, a
 * single tap closes the viewer ([shown] goes false).
 */
@Suppress("UNUSED_PARAMETER")
fun ToggleZoomGesture(
    scale: MutableFloatState,
    offset: MutableState<PackedOffset>,
    shown: MutableState<Boolean>,
    completion: Continuation<*>?,
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(onDoubleTap = { toggleZoom(scale, OffsetState(offset)) }, onTap = { shown.value = false })
}

/** The original-image viewer's pinch zoom and pan (the chat preview's transform step). */
@Suppress("UNUSED_PARAMETER")
fun TransformGesture(
    scale: MutableFloatState,
    offset: MutableState<PackedOffset>,
    completion: Continuation<*>?,
): suspend PointerInputScope.() -> Unit = { previewTransformGestures(scale, OffsetState(offset)) }

/** The viewer's packed pan offset seen as the Offset state the chat preview's gestures move. */
private class OffsetState(private val packed: MutableState<PackedOffset>) : MutableState<Offset> {
    override var value: Offset
        get() = packed.value.offset
        set(v) {
            packed.value = packedOffset(v)
        }

    override fun component1(): Offset = value
    override fun component2(): (Offset) -> Unit = { value = it }
}

/** The chat screen's image graphics layers; kind 2: the viewer's zoom and pan applied to the image. */
class ChatDetailScreenLambda(
    private val scale: MutableFloatState,
    private val offset: MutableState<PackedOffset>,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(layer: GraphicsLayerScope) {
        layer.scaleX = scale.floatValue
        layer.scaleY = scale.floatValue
        layer.translationX = offset.value.offset.x
        layer.translationY = offset.value.offset.y
    }
}

/**
 * AndroidView updates of the chat's image views; kind 1: the viewer's ImageView shows [path] (the
 * original image, a local file or a server path) once the user asked for it ([original] true), so
 * its loader follows that flag.
 */
class AndroidViewUpdateLambda(
    private val context: Context,
    private val kind: Int,
    private val path: String,
    private val original: MutableState<Boolean>,
) : (Any?) -> Any? {
    override fun invoke(view: Any?): Any? {
        val image = view as ImageView
        // read, so that the view is updated again when the original is asked for
        if (!original.value) return Unit
        app.image.PictureHelper.loadImageSimple(context, AppConfig.getShowUrl(path), image)
        return Unit
    }
}
