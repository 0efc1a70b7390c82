package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

/** The ticked mark of the agreement check box. */
object AgreementIcons {
    @JvmStatic
    fun checked(): ImageVector = Icons.Filled.CheckCircle
}
