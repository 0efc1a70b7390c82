/*
 * Holds corner radii as stored Dp constants, with many names sharing the values 4, 6, 8, 12, 16
 * and 20 dp. Each name is its own val, so changing one leaves its look-alikes unchanged.
 */
package dimens

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The one corner-radius holder; AppShapes, CornerRadius, Radius, Radii, AppCorners are this object. */
object Corners {
    /**
     * ButtonCorner and buttonCorner would both compile to the JVM getter getButtonCorner, so the
     * capitalised one is renamed; CardCorner is renamed the same way.
     */
    @get:JvmName("getButtonCornerCap")
    val ButtonCorner: Dp = 8.dp
    @get:JvmName("getCardCornerCap")
    val CardCorner: Dp = 12.dp
    val RadiusMD: Dp = 8.dp
    val SheetCorner: Dp = 16.dp
    val boxRadius: Dp = 8.dp
    val button: Dp = 8.dp
    val buttonCorner: Dp = 8.dp
    val buttonRadius: Dp = 8.dp
    val card: Dp = 12.dp
    val cardCorner: Dp = 12.dp
    val cardCornerRadius: Dp = 12.dp
    val cardRadius: Dp = 12.dp
    val cellCornerRadius: Dp = 6.dp
    val chipRadius: Dp = 16.dp
    val cornerMedium: Dp = 8.dp
    val cornerRadius: Dp = 8.dp
    val extraLarge: Dp = 16.dp
    val iconRadius: Dp = 8.dp
    val input: Dp = 8.dp
    val inputCorner: Dp = 8.dp
    val large: Dp = 12.dp
    val medium: Dp = 8.dp
    val radiusMedium: Dp = 8.dp
    val roundCorner: Dp = 20.dp
    val searchBarCorner: Dp = 20.dp
    val sm: Dp = 4.dp
    val small: Dp = 4.dp
    val thumbnail: Dp = 6.dp
    val xLarge: Dp = 16.dp
}

/**
 * This is a getter, so it tracks Corners.large (12 dp) on each read instead of holding its own
 * copy.
 */
val DialogCornerRadius: Dp get() = Corners.large
