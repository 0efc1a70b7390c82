/*
 * Acts as a three-argument function whose arguments are cast to an inner two-argument lambda, a
 * composer and an Int mask. After adjusting the mask it either takes the composer's R() path or
 * draws the optional placeholder and then calls the inner lambda with the composer.
 */
package com.cyrovio.base.ui.components.l8

import androidx.compose.runtime.*
import androidx.compose.material3.o7_2
import app.theme.ThemeColors
import motion.TextUnits
import style.AppColors

// Shows [text] as a placeholder while [subtitle] is empty, then draws the inner content.
// [variant] picks the group keys and the text size.
class LabelledTextContent(val subtitle: String, val text: String, val palette: ThemeColors, val variant: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        // These casts throw ClassCastException for other argument types, and p3 must be a boxed
        // Int.
        val inner = p1 as (Any?, Any?) -> Any?
        val composer = p2 as androidx.compose.runtime.o_2
        var opSummary: Int = p3 as Int
        // When bits 2 and 4 are both clear, one of them is set from composer.i(inner). For
        // example, p3 = 0 becomes 4 if i returns true and 2 otherwise.
        if (opSummary and 6 == 0) opSummary = opSummary or if (composer.i(inner)) 4 else 2
        // The skip needs (mask and 19) == 18 plus D() true. For example, p3 = 16 with i false
        // gives 18 and can skip, while p3 = 0 yields 2 or 4 and never matches.
        if (opSummary and 19 == 18 && composer.D()) composer.R() else {
            when (variant) {
                0 -> {
                    // Only a zero-length subtitle shows the text, so a subtitle of a single space
                    // hides it.
                    if (subtitle.length == 0) {
                        composer.X(391747491)
                        o7_2.b(text, null, palette.textHint, TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    } else composer.X(385626634)
                    // This runs after either branch, so each X call here is followed by exactly
                    // one q(false).
                    composer.q(false)
                }
                1 -> {
                    if (subtitle.length == 0) {
                        composer.X(2046304539)
                        o7_2.b(text, null, palette.textHint, TextUnits.sp(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    } else composer.X(2040341410)
                    composer.q(false)
                }
                2 -> {
                    if (subtitle.length == 0) {
                        composer.X(-1828859636)
                        o7_2.b(text, null, palette.textHint, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    } else composer.X(-1831289509)
                    composer.q(false)
                }
                3 -> {
                    if (subtitle.length == 0) {
                        composer.X(1715043881)
                        // Variants 3, 4 and any other value use AppColors.textSize and pass 0
                        // instead of 3072 as the next argument.
                        o7_2.b(text, null, palette.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    } else composer.X(1610627708)
                    composer.q(false)
                }
                4 -> {
                    if (subtitle.length == 0) {
                        composer.X(-2068606347)
                        o7_2.b(text, null, palette.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    } else composer.X(285393936)
                    composer.q(false)
                }
                else -> {
                    if (subtitle.length == 0) {
                        composer.X(1232948414)
                        o7_2.b(text, null, palette.textHint, AppColors.textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131058)
                    } else composer.X(-451182962)
                    composer.q(false)
                }
            }
            // Only bits 2, 4 and 8 of the mask reach inner; a mask of 18 passes 2.
            inner(composer, opSummary and 14)
        }
        return Unit
    }
}
