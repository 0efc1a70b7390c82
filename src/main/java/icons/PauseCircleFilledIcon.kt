package icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The pause-circle vector, built once by its first user and kept here. */
object PauseCircleFilledIcon {
    @JvmStatic
    var cache: ImageVector? = null
}
