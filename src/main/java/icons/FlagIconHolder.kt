package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** The "password shown" eye and the checked mark of selectable rows. */
object FlagIconHolder {
    @JvmStatic
    fun visibleIcon(): ImageVector = Icons.Filled.Visibility

    @JvmStatic
    fun checkedIcon(): ImageVector = Icons.Filled.CheckCircle
}
