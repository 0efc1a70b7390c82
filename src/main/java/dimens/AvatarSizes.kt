/*
 * Fixed avatar sizes held as stored Dp values, ranging from 32 dp (small) up to 56 dp (large).
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The one avatar-size holder. */
object AvatarSizes {
    val large: Dp = 56.dp
    val medium: Dp = 44.dp
    val normal: Dp = 40.dp
    val row: Dp = 40.dp
    val small: Dp = 32.dp
    val standard: Dp = 40.dp
}
