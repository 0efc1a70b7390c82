package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The one holder of line widths: borders, dividers, strokes and elevations. */
object Borders {
    val borderWidth: Dp = 1.dp
    val card: Dp = 2.dp
    val divider: Dp = 1.dp
    val dividerThickness: Dp = 1.dp
    val hairline: Dp = 0.5.dp
    val thickness: Dp = 1.dp
    val thin: Dp = 1.dp
}
