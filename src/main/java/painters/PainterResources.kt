package painters

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter

/** painterResource(id) for compiled-form callers (the caller's composer first). */
object PainterResources {
    @JvmStatic
    fun load(composer: Composer, id: Int): Painter = a.a_2.A(composer, id)
}
