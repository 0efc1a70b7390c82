package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RadioButtonChecked
import androidx.compose.ui.graphics.vector.ImageVector

/** The mark of the selected option in pickers. */
object SelectionIcons {
    @JvmStatic
    fun selected(): ImageVector = Icons.Filled.RadioButtonChecked
}
