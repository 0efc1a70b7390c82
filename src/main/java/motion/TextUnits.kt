package motion

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes made from plain numbers. */
object TextUnits {
    fun sp(value: Int): TextUnit = value.sp

    fun sp(value: Float): TextUnit = value.sp
}
