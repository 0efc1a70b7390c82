package glyphs

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material icons under the names the forms use (the password field's "hidden" eye).
 */
object Glyphs {
    @JvmField
    val VisibilityOff: ImageVector = Icons.Filled.VisibilityOff
}
