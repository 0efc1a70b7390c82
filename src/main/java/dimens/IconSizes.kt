/*
 * Fixed icon sizes in dp, kept as stored vals. Five names share 24 dp, and IconSizeSmall reads
 * small.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The one icon-size holder. */
object IconSizes {
    val avatar: Dp = 40.dp
    val box: Dp = 40.dp
    val large: Dp = 32.dp
    val logo: Dp = 72.dp
    val medium: Dp = 24.dp
    val menuItem: Dp = 24.dp
    val normal: Dp = 24.dp
    val qrCode: Dp = 200.dp
    val small: Dp = 16.dp
    val toolbar: Dp = 24.dp
}

val IconSizeSmall: Dp get() = IconSizes.small
