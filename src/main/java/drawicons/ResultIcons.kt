package drawicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.ui.graphics.vector.ImageVector

/** The title icon of a hand result. */
object ResultIcons {
    @JvmStatic
    fun resultIcon(): ImageVector = Icons.Filled.EmojiEvents
}
