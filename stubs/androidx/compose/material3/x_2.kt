// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.x_2 =
// ButtonDefaults (a = the instance, a(..) = buttonColors(container, content, disabledContainer, disabledContent);
// a packed 0 leaves that color to the theme).
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor

object x_2 {
    @JvmField
    val a: x_2 = this

    private fun Any?.orTheme(): Color = if (this == 0L || this == null) Color.Unspecified else toColor()

    @JvmStatic
    fun a(
        containerColor: Any?, contentColor: Any?, disabledContainerColor: Any?, disabledContentColor: Any?,
        composer: Composer, changed: Int,
    ): ButtonColors {
        var colors: ButtonColors? = null
        runComposable(composer) {
            colors = ButtonDefaults.buttonColors(
                containerColor.orTheme(), contentColor.orTheme(),
                disabledContainerColor.orTheme(), disabledContentColor.orTheme(),
            )
        }
        return colors!!
    }
}
