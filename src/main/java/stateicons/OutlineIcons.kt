/*
 * Hands Java callers the Material filled CheckBoxOutlineBlank vector through one static call.
 */
package stateicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import androidx.compose.ui.graphics.vector.ImageVector

/** The empty check box. */
object OutlineIcons {
    @JvmStatic
    fun outlineIcon(): ImageVector = Icons.Filled.CheckBoxOutlineBlank
}
