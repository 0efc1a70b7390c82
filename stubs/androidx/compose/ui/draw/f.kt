// Stand-in for the obfuscated Jetpack Compose name androidx.compose.ui.draw.f = ClipKt (a = clip).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object f {
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
