/*
 * Hands callers the filled vertical three-dot icon from Compose's Material icon set.
 */
package vectoricons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.ui.graphics.vector.ImageVector

/** The "more" menu icon. */
object MoreIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.MoreVert
}
