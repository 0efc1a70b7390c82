/*
 * Draws the image at imgPath inside a layout node whose modifier chains two pointer handlers,
 * ToggleZoomGesture and TransformGesture, both keyed on imgPath. The two handlers and
 * ChatDetailScreenLambda share two states: scaleState, starting at 1.0f, and imageOffset, starting
 * at PackedOffset(0L). The image view comes from a ChatViewHandler factory plus an
 * AndroidViewUpdateLambda update block. While button.value is false, a labelled button is also
 * drawn, and tapping it sets button to true.
 */
package com.cyrovio.uikit.chat

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.NavigationBarsPaddingFactory as `WindowInsetsPadding_androidKt$navigationBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.material3.o7_2
import androidx.compose.runtime.MutableState
import com.cyrovio.advanced.ui.ChatViewHandler
import geometry.PackedOffset
import shapes.RoundedShapes
import theme.Corners
import theme.Dimens
import theme.FontSizes

class ChatOriginalImageContent(
    val imgPath: String,
    val scale: MutableState<Boolean>,
    val context: Context,
    val button: MutableState<Boolean>,
) : (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(raw: Any?, changed: Any?): Any? {
        val composer = raw as androidx.compose.runtime.j_2
        if (((changed as Int) and 3) == 2 && (composer as androidx.compose.runtime.o_2).D()) {
            (composer as androidx.compose.runtime.o_2).R()
        } else {
            val content = composer as androidx.compose.runtime.o_2
            val empty = androidx.compose.runtime.i_2.a
            val pathChanged = content.g(imgPath)
            var remembered = content.N()
            // A true content.g(imgPath), or a stored value equal to the sentinel i_2.a, makes a
            // new scale state starting at 1.0f, stored with content.h0; otherwise the earlier
            // state object is reused.
            if (pathChanged || remembered === empty) {
                remembered = androidx.compose.runtime.c_2.L(1.0f)
                content.h0(remembered)
            }
            val scaleState = remembered as androidx.compose.runtime.z0_2
            val pathChangedAgain = content.g(imgPath)
            remembered = content.N()
            // The offset follows the same rule and is also keyed on imgPath, so a new path
            // replaces scale and offset together and the image opens at PackedOffset(0L).
            if (pathChangedAgain || remembered === empty) {
                remembered = androidx.compose.runtime.c_2.N(PackedOffset(0L), androidx.compose.runtime.structuralEqualityPolicy<Any?>())
                content.h0(remembered)
            }
            val imageOffset = remembered as MutableState<PackedOffset>
            val fill: FillElement = androidx.compose.foundation.layout.x1_2.c
            val backgroundColor = androidx.compose.ui.graphics.z.b
            val shape = androidx.compose.ui.graphics.i0_2.a
            val background = androidx.compose.foundation.f.f(fill, backgroundColor, shape)
            // Each gesture handler is rebuilt when content.g reports either shared state, so every
            // handler instance refers to the current scaleState and imageOffset objects.
            val compositeKey1 = content.g(scaleState) or content.g(imageOffset)
            remembered = content.N()
            if (compositeKey1 || remembered === empty) {
                // Unlike TransformGesture, this handler also receives the caller's scale state.
                remembered = ToggleZoomGesture(scaleState, imageOffset, scale, null)
                content.h0(remembered)
            }
            val imgModifier = androidx.compose.ui.input.pointer.v_2.b(background, imgPath, remembered as Function2<Any?, Any?, Any?>)
            val compositeKey2 = content.g(scaleState) or content.g(imageOffset)
            remembered = content.N()
            if (compositeKey2 || remembered === empty) {
                remembered = TransformGesture(scaleState, imageOffset, null)
                content.h0(remembered)
            }
            // The transform handler is chained on top of imgModifier, so dragModifier carries the
            // background and both pointer handlers, each keyed on imgPath.
            val dragModifier = androidx.compose.ui.input.pointer.v_2.b(imgModifier, imgPath, remembered as Function2<Any?, Any?, Any?>)
            val measurePolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
            val compositeKeyHash = content.P
            val localMap = content.n()
            val boxModifier = androidx.compose.ui.a_2.c(content, dragModifier)
            val constructor = androidx.compose.ui.node.g_2.b
            content.b0()
            // content.O selects between content.m(constructor) and content.k0() before the measure
            // policy, locals, key hash and modifier are applied through c_2.W with the g_2
            // setters.
            if (content.O) {
                content.m(constructor)
            } else {
                content.k0()
            }
            androidx.compose.runtime.c_2.W(content, measurePolicy, androidx.compose.ui.node.g_2.f)
            androidx.compose.runtime.c_2.W(content, localMap, androidx.compose.ui.node.g_2.e)
            val setKeyHash = androidx.compose.ui.node.g_2.g
            // The key-hash setter runs only when content.O is true or content.N() differs from
            // compositeKeyHash.
            if (content.O || content.N() != compositeKeyHash) {
                androidx.camera.core.impl.a2_2.A(compositeKeyHash, content, compositeKeyHash, setKeyHash)
            }
            androidx.compose.runtime.c_2.W(content, boxModifier, androidx.compose.ui.node.g_2.d)
            remembered = content.N()
            // The factory is stored once with no key, so the same ChatViewHandler instance stays
            // across a change of imgPath; only the update lambda below is keyed on the path.
            if (remembered === empty) {
                remembered = ChatViewHandler(16)
                content.h0(remembered)
            }
            val factory = remembered as Function1<Any?, Any?>
            val compositeKey3 = content.g(scaleState) or content.g(imageOffset)
            remembered = content.N()
            if (compositeKey3 || remembered === empty) {
                // ChatDetailScreenLambda receives both shared states and becomes the block given
                // to i0_2.q with fill, so values set by the gestures are read here.
                remembered = ChatDetailScreenLambda(scaleState, imageOffset, 2)
                content.h0(remembered)
            }
            val modifier = androidx.compose.ui.graphics.i0_2.q(fill, remembered as Function1<Any?, Any?>)
            // The update lambda is rebuilt when context or imgPath changes; it also receives
            // button, the same state that controls the overlay below.
            val compositeKey4 = content.i(context) or content.g(imgPath)
            remembered = content.N()
            if (compositeKey4 || remembered === empty) {
                remembered = AndroidViewUpdateLambda(context, 1, imgPath, button)
                content.h0(remembered)
            }
            androidx.compose.ui.viewinterop.f.a(factory, modifier, remembered as Function1<Any?, Any?>, content, 6, 0)
            // The two branches open with content.X using different constants, so the button's
            // presence changes which branch is recorded.
            if (!button.value) {
                content.X(-693038592)
                val textColor = androidx.compose.ui.graphics.z.c
                val regular = FontSizes.regular
                val alignment = androidx.compose.ui.b_2.h
                // The button's modifier combines alignment b_2.h, NavigationBarsPaddingFactory, a
                // bottom inset of Dimens.bottomOffset, a
                // RoundedShapes.rounded(Corners.buttonRadius) shape and a colour from z.b with
                // 0.18f and textColor.
                val factoryButton = androidx.compose.foundation.f.f(
                    androidx.compose.ui.draw.f.a(
                        androidx.compose.foundation.layout.b_2.w(
                            androidx.compose.ui.a_2.a(
                                androidx.compose.foundation.layout.q_2.a.a(androidx.compose.ui.n_2.a, alignment),
                                androidx.compose.ui.platform.j1_2.a,
                                androidx.compose.foundation.layout.NavigationBarsPaddingFactory(),
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            Dimens.bottomOffset,
                            7,
                        ),
                        RoundedShapes.rounded(Corners.buttonRadius),
                    ),
                    androidx.compose.ui.graphics.z.b(0.18f, textColor),
                    shape,
                )
                remembered = content.N()
                // The click action is stored once without a key; this is sufficient because it
                // always captures the same button state object.
                if (remembered === empty) {
                    // Kind 1 sets button.value to true, so on the next composition the else branch
                    // runs and the button is no longer drawn.
                    remembered = TextFieldActionLambda(button, 1)
                    content.h0(remembered)
                }
                o7_2.b(
                    "查看原图",
                    androidx.compose.foundation.layout.b_2.t(
                        androidx.compose.foundation.f.k(7, factoryButton, null, remembered as Function0<Any?>, false),
                        Dimens.horizontalPadding,
                        Dimens.verticalPadding,
                    ),
                    textColor,
                    regular,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    content,
                    390,
                    0,
                    131056
                )
            } else {
                content.X(-763648315)
            }
            content.q(false)
            content.q(true)
        }
        return Unit
    }
}
