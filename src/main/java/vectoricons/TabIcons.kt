package vectoricons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Tab bar icons; the chat icon is built on first use by the home screen and kept here. */
object TabIcons {
    @JvmStatic
    var chatIcon: ImageVector? = null

    @JvmStatic
    fun mineIcon(): ImageVector = Icons.Filled.Person
}
