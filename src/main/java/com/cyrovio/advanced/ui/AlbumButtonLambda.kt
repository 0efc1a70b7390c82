/*
 * Renders a fixed text label in the theme's text color as a composable body, taking the Composer
 * from its second argument and the change flags from its third.
 */
package com.cyrovio.advanced.ui

import androidx.compose.material3.o7_2
import androidx.compose.runtime.Composer
import app.theme.ThemeColors

class AlbumButtonLambda(
    @JvmField val callback: ThemeColors
) : (Any, Any, Any) -> Any {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the flags test matches and the composer reports skipping, the whole group is
        // skipped and no text is emitted this time.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            o7_2.b(
                "\u76f8\u518c", null, callback.textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 6, 0, 131066
            )
        }
        return Unit
    }

}
