// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.l7_2 =
// TextFieldDefaults (a = the instance, d = colors(...)) and j7_2 = TextFieldColors. The callers
// give the text, container, cursor and indicator colors in compiled form (packed Longs, 0 for
// "left to the theme").
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor

typealias j7_2 = TextFieldColors

object l7_2 {
    @JvmField
    val a: l7_2 = this

    private fun Any?.orTheme(): Color = if (this == null || this == 0L) Color.Unspecified else toColor()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(
        focusedTextColor: Any?, unfocusedTextColor: Any?, disabledTextColor: Any?, focusedContainerColor: Any?,
        unfocusedContainerColor: Any?, cursorColor: Any?, selectionColors: Any?, focusedIndicatorColor: Any?,
        unfocusedIndicatorColor: Any?, c10: Any?, c11: Any?, c12: Any?, c13: Any?, c14: Any?, c15: Any?, c16: Any?,
        c17: Any?, c18: Any?, c19: Any?, c20: Any?, composer: Composer, mask: Int,
    ): TextFieldColors {
        var colors: TextFieldColors? = null
        runComposable(composer) {
            colors = TextFieldDefaults.colors(
                focusedTextColor = focusedTextColor.orTheme(),
                unfocusedTextColor = unfocusedTextColor.orTheme(),
                disabledTextColor = disabledTextColor.orTheme(),
                focusedContainerColor = focusedContainerColor.orTheme(),
                unfocusedContainerColor = unfocusedContainerColor.orTheme(),
                cursorColor = cursorColor.orTheme(),
                focusedIndicatorColor = focusedIndicatorColor.orTheme(),
                unfocusedIndicatorColor = unfocusedIndicatorColor.orTheme(),
            )
        }
        return colors!!
    }
}
