/*
 * Draws the content of a confirm button. Inside the button's row scope, it passes the sure string,
 * themeColors.primary and the composer to o7_2.b, with every other argument left at null, zero or
 * false. All three mode branches run the same code, so the mode value has no effect on the output.
 * Each branch casts p1 to RowScope, p2 to Composer and p3 to Int, so callers must pass those types
 * in that order.
 */
package com.cyrovio.login.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import com.cyrovio.droid.R
import app.theme.ThemeColors

class LoginSureButtonContent(
    private val activity: WKLoginComposeActivity,
    private val themeColors: ThemeColors,
    private val mode: Int,
) : (Any?, Any?, Any?) -> Any {
    /**
     * The RowScope in p1 is cast but never used after that.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (mode) {
            0 -> {
                val it = p1 as RowScope
                val c = p2 as Composer
                val bitsFlags = p3 as Int
                // A value of 16 under mask 17 means bit 16 is set and the lowest bit is clear. In
                // that case, and only while the composer is skipping, the text is not emitted
                // again. Unlike the hint field, no change check on an argument runs first.
                if ((bitsFlags and 17) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // The last argument, 131066, is passed unchanged and is the same in every
                    // branch.
                    o7_2.b(
                        activity.getString(R.string.sure),
                        null,
                        themeColors.primary,
                        0L,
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
                        c,
                        0,
                        0,
                        131066,
                    )
                }
                return Unit
            }

            // Identical to mode 0.
            1 -> {
                val it = p1 as RowScope
                val c = p2 as Composer
                val bitsFlags = p3 as Int
                if ((bitsFlags and 17) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    o7_2.b(
                        activity.getString(R.string.sure),
                        null,
                        themeColors.primary,
                        0L,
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
                        c,
                        0,
                        0,
                        131066,
                    )
                }
                return Unit
            }

            else -> {
                // Identical to mode 0 for every other mode value.
                val it = p1 as RowScope
                val c = p2 as Composer
                val bitsFlags = p3 as Int
                if ((bitsFlags and 17) == 16 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    o7_2.b(
                        activity.getString(R.string.sure),
                        null,
                        themeColors.primary,
                        0L,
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
                        c,
                        0,
                        0,
                        131066,
                    )
                }
                return Unit
            }
        }
    }
}
