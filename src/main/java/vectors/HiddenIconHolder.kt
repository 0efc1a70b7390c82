package vectors

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The password fields' "hidden" eye (the shown one is FlagIconHolder.visibleIcon). */
object HiddenIconHolder {
    @JvmStatic
    fun hiddenIcon(): ImageVector = Icons.Filled.VisibilityOff
}
