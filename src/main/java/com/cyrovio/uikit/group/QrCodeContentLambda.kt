/*
 * Draws the two Compose pieces of the group QR screen from one class. Kind 0 shows a tappable
 * download icon only when the QR is not disabled and a bitmap exists. Kind 1 lays out a padded
 * column holding a rounded card with the group avatar and group name, followed by one of three
 * states: a disabled image with a notice, the QR bitmap with a hint, or a loading box. Both kinds
 * read GroupQrComposeActivity state values at call time. On every path each X(...) call is matched
 * by a q(false) and each b0() by a q(true), and edits must keep that matching intact.
 */
package com.cyrovio.uikit.group

import androidx.compose.runtime.*
import android.graphics.Bitmap
import androidx.camera.core.impl.a2_2
import androidx.compose.animation.core.j1_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.i2_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.runtime.i_2
import androidx.compose.runtime.o1_2
import androidx.compose.ui.graphics.e1_2
import com.cyrovio.droid.R
import design.AppFontSizes
import design.AppShapes
import design.AppSizes
import design.Dimens
import app.theme.ThemeColors

/**
 * The two public constructors differ only in parameter order: (activity, palette) gives kind 0 and
 * (palette, activity) gives kind 1, so swapping the arguments changes which UI is drawn.
 */
class QrCodeContentLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val palette: ThemeColors,
    @JvmField val activity: GroupQrComposeActivity,
) : pe.p_2<Any?, Any?, Any?> {

    // Save-image action icon.
    constructor(activity: GroupQrComposeActivity, palette: ThemeColors) : this(
        kind = 0,
        palette = palette,
        activity = activity,
    )

    // Group QR card with avatar, name and QR image.
    constructor(palette: ThemeColors, activity: GroupQrComposeActivity) : this(
        kind = 1,
        palette = palette,
        activity = activity,
    )

    override fun invoke(p1: Any?, p2: Any?): Any {
        // empty is the marker that N() results are compared against to decide whether a lambda
        // must be created and handed to h0.
        val empty = i_2.a
        val modifier = androidx.compose.ui.n_2.a
        return when (kind) {
            0 -> {
                val composer = p1 as androidx.compose.runtime.j_2
                // When the low two bits of p2 equal 2 and D() reports true, R() is called and
                // nothing is drawn for this pass.
                if (((p2 as Int) and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val impl: androidx.compose.runtime.o_2
                // The icon appears only when both conditions hold; a disabled QR or a null bitmap
                // leaves nothing to save.
                if (!(activity.qrDisabled.value as Boolean) && (activity.qrBitmap.value as Bitmap?) != null) {
                    impl = composer as androidx.compose.runtime.o_2
                    impl.X(-334204556)
                    // Download icon, built once and cached.
                    var icon = of.g_2.b
                    if (icon == null) {
                        val builder = androidx.compose.ui.graphics.vector.e_2(
                            "Filled.Download",
                            24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96,
                        )
                        val fill = e1_2(androidx.compose.ui.graphics.z.b)
                        val path = j1_2(0.toByte(), 1)
                        // All coordinates stay inside the 24 by 24 viewport given to the builder;
                        // the calls form two runs, each ending in e().
                        path.l(5.0f, 20.0f)
                        path.i(14.0f)
                        path.p(-2.0f)
                        path.h(5.0f)
                        path.o(20.0f)
                        path.e()
                        path.l(19.0f, 9.0f)
                        path.i(-4.0f)
                        path.o(3.0f)
                        path.h(9.0f)
                        path.p(6.0f)
                        path.h(5.0f)
                        path.k(7.0f, 7.0f)
                        path.j(19.0f, 9.0f)
                        path.e()
                        androidx.compose.ui.graphics.vector.e_2.a(builder, path.b, fill)
                        icon = builder.b()
                        // Storing the built icon here lets later calls skip the path work
                        // entirely.
                        of.g_2.b = icon
                    }
                    val tint = palette.textPrimary
                    val iconModifier = x1_2.m(modifier, AppSizes.actionIconSize)
                    val changed = impl.i(activity)
                    // onClick is rebuilt when i(activity) reports true or N() returns the empty
                    // marker, so a new activity never keeps a lambda bound to an older one.
                    var onClick = impl.N()
                    if (changed || onClick == empty) {
                        onClick = GroupQrActionLambda(activity, 0)
                        impl.h0(onClick)
                    }
                    // The icon is sized by AppSizes.actionIconSize and tinted with textPrimary,
                    // and onClick is the lambda built just above.
                    c3_2.b(
                        icon, "\u4fdd\u5b58\u56fe\u7247",
                        androidx.compose.foundation.f.k(7, iconModifier, null, onClick as pe.a_2<Unit>, false),
                        tint, impl, 48, 0,
                    )
                } else {
                    impl = composer as androidx.compose.runtime.o_2
                    // The empty branch still calls X with its own number and reaches the shared
                    // q(false), so both branches end the same way.
                    impl.X(-339775628)
                }
                impl.q(false)
                Unit
            }
            else -> {
                val composer = p1 as androidx.compose.runtime.j_2
                if (((p2 as Int) and 3) == 2) {
                    val skipping = composer as androidx.compose.runtime.o_2
                    if (skipping.D()) {
                        skipping.R()
                        return Unit
                    }
                }
                val fillMaxSize: FillElement = x1_2.c
                val padding = Dimens.contentPadding
                // The outer column fills the available size and is inset by Dimens.contentPadding,
                // the same value reused for the card padding below.
                val columnModifier = androidx.compose.foundation.layout.b_2.s(fillMaxSize, padding)
                val centerHorizontally = androidx.compose.ui.b_2.n
                val top: i2_2 = androidx.compose.foundation.layout.j_2.c
                val columnPolicy = androidx.compose.foundation.layout.s.a(top, centerHorizontally, composer, 48)
                val impl = composer as androidx.compose.runtime.o_2
                val columnHash = impl.P
                val columnLocals: o1_2 = impl.n()
                val columnMaterialized = androidx.compose.ui.a_2.c(composer, columnModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                impl.b0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composer, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.g
                // setHash is applied only when impl.O is true or N() differs from the hash read
                // from P before the node was opened; the card and box repeat this check.
                if (impl.O || impl.N() != columnHash) {
                    a2_2.A(columnHash, impl, columnHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composer, columnMaterialized, setModifier)
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, padding))

                // Rounded card holding the avatar, group name and QR image.
                val cardModifier = androidx.compose.foundation.layout.b_2.s(
                    androidx.compose.foundation.f.f(
                        androidx.compose.ui.draw.f.a(x1_2.a, n0.f.a(AppShapes.cardCornerRadius)),
                        palette.cardBackground,
                        androidx.compose.ui.graphics.i0_2.a,
                    ),
                    padding,
                )
                // The card column uses the same top arrangement and horizontal alignment as the
                // outer column.
                val cardPolicy = androidx.compose.foundation.layout.s.a(top, centerHorizontally, composer, 48)
                val cardHash = impl.P
                val cardLocals: o1_2 = impl.n()
                val cardMaterialized = androidx.compose.ui.a_2.c(composer, cardModifier)
                impl.b0()
                if (impl.O) {
                    impl.m(nodeFactory)
                } else {
                    impl.k0()
                }
                androidx.compose.runtime.c_2.W(composer, cardPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composer, cardLocals, setLocals)
                if (impl.O || impl.N() != cardHash) {
                    a2_2.A(cardHash, impl, cardHash, setHash)
                }
                androidx.compose.runtime.c_2.W(composer, cardMaterialized, setModifier)

                var avatarFactory = impl.N()
                // The avatar factory is created once, when the slot is empty, and is not rebuilt
                // when the activity changes.
                if (avatarFactory == empty) {
                    avatarFactory = GroupScreenLambda(4)
                    impl.h0(avatarFactory)
                }
                val factory = avatarFactory as pe.l_2<Any?, Any?>
                val avatarModifier = x1_2.m(modifier, 48f)
                val changed = impl.i(activity)
                var avatarUpdate = impl.N()
                // The update lambda is GroupListLambda kind 1, which reads groupNo and avatarUrl
                // from the activity; it is rebuilt whenever i(activity) reports true.
                if (changed || avatarUpdate == empty) {
                    avatarUpdate = GroupListLambda(activity, 1)
                    impl.h0(avatarUpdate)
                }
                androidx.compose.ui.viewinterop.f.a(
                    factory, avatarModifier, avatarUpdate as pe.l_2<Any?, Any?>, composer, 54, 0,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.avatarSpacing))
                // groupName.value is cast to String, so a null name throws here.
                o7_2.b(
                    activity.groupName.value as String, null, palette.textPrimary, AppFontSizes.titleSize, null,
                    androidx.compose.ui.text.font.t_2.f,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131026,
                )
                androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.nameSpacing))
                // Exactly one of three states follows: disabled, bitmap present, or bitmap still
                // null.
                if (activity.qrDisabled.value as Boolean) {
                    impl.X(-153070756)
                    // The disabled image, the QR bitmap and the loading box all use the same size
                    // of 200 through x1_2.m.
                    androidx.compose.foundation.f.c(
                        a.a_2.A(composer, R.mipmap.icon_no_qr), null, x1_2.m(modifier, 200f), null,
                        null, 0.0f, null, composer, 432, 120,
                    )
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.qrSpacing))
                    o7_2.b(
                        "\u7fa4\u4e8c\u7ef4\u7801\u5df2\u505c\u7528", null, palette.textSecondary, AppFontSizes.bodySize,
                        null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                    )
                    impl.q(false)
                } else {
                    impl.X(-152638399)
                    // The bitmap is read once into a local, so the null check and the drawing see
                    // the same value.
                    val bitmap = activity.qrBitmap.value as Bitmap?
                    if (bitmap != null) {
                        impl.X(-152567626)
                        androidx.compose.foundation.f.d(
                            androidx.compose.ui.graphics.h_2(bitmap), null,
                            x1_2.m(modifier, 200f), composer, 432, 248,
                        )
                        androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(modifier, Dimens.qrSpacing))
                        // The hint text is the only text here given a text-style value of 3.
                        o7_2.b(
                            activity.qrHint.value as String, null, palette.textSecondary, AppFontSizes.bodySize,
                            null, null, null, 0L, null,
                            androidx.compose.ui.text.style.h_2(3), 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                            130546,
                        )
                        impl.q(false)
                    } else {
                        // Loading placeholder while the QR bitmap is not ready.
                        impl.X(-152235337)
                        val boxModifier = x1_2.m(modifier, 200f)
                        // The box holds only the loading text and is aligned with
                        // androidx.compose.ui.b_2.e.
                        val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                        val boxHash = impl.P
                        val boxLocals: o1_2 = impl.n()
                        val boxMaterialized = androidx.compose.ui.a_2.c(composer, boxModifier)
                        impl.b0()
                        if (impl.O) {
                            impl.m(nodeFactory)
                        } else {
                            impl.k0()
                        }
                        androidx.compose.runtime.c_2.W(composer, boxPolicy, setMeasurePolicy)
                        androidx.compose.runtime.c_2.W(composer, boxLocals, setLocals)
                        if (impl.O || impl.N() != boxHash) {
                            a2_2.A(boxHash, impl, boxHash, setHash)
                        }
                        androidx.compose.runtime.c_2.W(composer, boxMaterialized, setModifier)
                        o7_2.b(
                            "\u52a0\u8f7d\u4e2d\u2026", null, palette.textSecondary, AppFontSizes.bodySize,
                            null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, null, composer, 6, 0, 131058,
                        )
                        // q(true) ends the box opened with b0(), then q(false) ends its X group.
                        impl.q(true)
                        impl.q(false)
                    }
                    // Ends the X group opened for the non-disabled state.
                    impl.q(false)
                }
                // The two final q(true) calls end the card column and then the outer column, in
                // reverse order of opening.
                impl.q(true)
                impl.q(true)
                Unit
            }
        }
    }
}
