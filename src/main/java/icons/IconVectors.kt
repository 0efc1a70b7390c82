package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the member lists and the showcase. */
object IconVectors {
    @JvmStatic
    fun check(): ImageVector = Icons.Filled.Check

    @JvmStatic
    fun Call(): ImageVector = Icons.Filled.Call
}
