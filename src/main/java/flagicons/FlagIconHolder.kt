/*
 * Returns Material's filled check-box vector on each call, and Java can call it statically.
 */
package flagicons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.ui.graphics.vector.ImageVector

/** The ticked check box. */
object FlagIconHolder {
    @JvmStatic
    fun flagIcon(): ImageVector = Icons.Filled.CheckBox
}
