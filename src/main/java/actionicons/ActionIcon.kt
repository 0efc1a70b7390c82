package actionicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a group menu action row. */
object ActionIcon {
    @JvmStatic
    fun get(): ImageVector = Icons.Filled.Edit
}
