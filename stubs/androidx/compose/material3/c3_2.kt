// Stand-in for the obfuscated Jetpack Compose name androidx.compose.material3.c3_2 = IconKt
// (b = Icon for an ImageVector, ImageBitmap or Painter), called in compiled form.
package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.isDefault
import androidx.compose.ui.runComposable
import androidx.compose.ui.toColor
import androidx.compose.ui.toModifier

object c3_2 {
    @JvmStatic
    fun b(icon: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Composer, changed: Int, mask: Int) {
        val m = if (mask.isDefault(2)) Modifier else modifier.toModifier()
        // This stub ignores the changed argument, which Compose's compiled Icon reads to decide
        // whether the call can be skipped.
        runComposable(composer) {
            val color = if (mask.isDefault(3)) LocalContentColor.current else tint.toColor()
            when (icon) {
                is ImageVector -> Icon(icon, contentDescription, m, color)
                is ImageBitmap -> Icon(icon, contentDescription, m, color)
                else -> Icon(icon as Painter, contentDescription, m, color)
            }
        }
    }
}
