/*
 * Hands out shared Material icons, some as @JvmField values held from object initialisation and
 * some through @JvmStatic getters that read Icons.Filled on each call.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddComment
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.ui.graphics.vector.ImageVector

/** The app's common icons. */
object AppIcons {
    @JvmField
    val CheckCircle: ImageVector = Icons.Filled.CheckCircle

    @JvmField
    val Visibility: ImageVector = Icons.Filled.Visibility

    /** Start a new chat. */
    @JvmField
    val newChat: ImageVector = Icons.Filled.AddComment

    @JvmStatic
    fun check(): ImageVector = Icons.Filled.Check

    /**
     * Done, a different Material glyph from the Check that check() returns.
     */
    @JvmStatic
    fun checkMark(): ImageVector = Icons.Filled.Done

    @JvmStatic
    fun more(): ImageVector = Icons.Filled.MoreHoriz

    @JvmStatic
    fun chatInfo(): ImageVector = Icons.Filled.Info
}
