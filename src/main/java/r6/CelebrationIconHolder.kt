package r6

import androidx.compose.ui.graphics.vector.ImageVector

/** The share icon of the image viewer's action bar, built on first use and kept for later passes. */
object CelebrationIconHolder {
    @JvmField
    var shareIcon: ImageVector? = null
}
