package symbols

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Material icons under the names the search bars use.
 */
object Symbols {
    @JvmField
    val Search: ImageVector = Icons.Filled.Search
}
