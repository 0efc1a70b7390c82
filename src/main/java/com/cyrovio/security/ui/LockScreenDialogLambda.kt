/*
 * Supplies the bodies of several small Compose content lambdas through one class, with the branch
 * picked by the kind fixed at construction. Kinds 0 to 4 read arg as ThemeColors and emit a single
 * text label. Any other kind reads arg as a Context and emits a spacer, then a
 * SecurityScreens.Section. Each branch first tests the flags in p3, and when that test passes and
 * D() is true it calls only R().
 */
package com.cyrovio.security.ui

import androidx.compose.runtime.*
import android.content.Context
import androidx.compose.foundation.layout.x1_2
import androidx.compose.material3.o7_2
import app.theme.ThemeColors
import style.AppSpacing
import style.FontSizes

/**
 * arg must match the kind: a ThemeColors for kinds 0 to 4 and a Context for any other kind.
 * Otherwise the as cast throws ClassCastException when invoke runs; p1 is never read.
 */
class LockScreenDialogLambda(val arg: Any?, val kind: Int) : pe.q_2<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val colors = arg as ThemeColors
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int
                // This parses as (intValue and 0x11) == 0x10, because Kotlin binds infix and
                // tighter than ==. Flags of 0x10 or 0x12 give 0x10, so R() alone runs if D() is
                // true; 0x11 gives 0x11, so the label is always drawn.
                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val res = androidx.camera.core.c_2.L(composer, android.R.string.cancel)
                    o7_2.b(res, null, colors.textHint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066)
                }
            }
            1 -> {
                val colors = arg as ThemeColors
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int
                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val res = androidx.camera.core.c_2.L(composer, android.R.string.ok)
                    o7_2.b(res, null, colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066)
                }
            }
            2 -> {
                val colors = arg as ThemeColors
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int
                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // Unlike the other labels, this text is a fixed literal rather than a
                    // looked-up resource string, and it uses colors.textPrimary at
                    // FontSizes.button.
                    val res = "取消"
                    o7_2.b(res, null, colors.textPrimary, FontSizes.button, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 6, 0, 131058)
                }
            }
            // Gives the same output as kind 1: the system ok string in colors.accent.
            3 -> {
                val colors = arg as ThemeColors
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int
                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val res = androidx.camera.core.c_2.L(composer, android.R.string.ok)
                    o7_2.b(res, null, colors.accent, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066)
                }
            }
            // Gives the same output as kind 0: the system cancel string in colors.textHint.
            4 -> {
                val colors = arg as ThemeColors
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int
                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    val res = androidx.camera.core.c_2.L(composer, android.R.string.cancel)
                    o7_2.b(res, null, colors.textHint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 131066)
                }
            }
            else -> {
                // Every kind outside 0 to 4, including negative values, lands here.
                val context = arg as Context
                val composer = p2 as androidx.compose.runtime.j_2
                val intValue = p3 as Int

                if (intValue and 0x11 == 0x10 && (composer as androidx.compose.runtime.o_2).D()) {
                    composer.R()
                } else {
                    // Compose places children in call order, so this AppSpacing.medium-sized
                    // element always comes before the section.
                    androidx.compose.foundation.layout.b_2.d(composer, x1_2.d(androidx.compose.ui.n_2.a, AppSpacing.medium))
                    // The section content is SecurityContentLambda(context, 8), wrapped by g_2.b
                    // under the same fixed key 207064716 on every pass.
                    SecurityScreens.Section(
                        androidx.compose.runtime.internal.g_2.b(207064716, SecurityContentLambda(context, 8), composer),
                        composer,
                        6
                    )
                }
            }
        }
        return Unit
    }
}
