package motion

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit

/** Text sizes and the filter icon the live lobby's header and states draw with. */
object UiKit {
    @JvmStatic
    fun sp(value: Int): TextUnit = TextUnits.sp(value)

    @JvmStatic
    fun filterIcon(): ImageVector = Icons.Filled.FilterList
}
