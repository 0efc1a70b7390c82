package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.ui.graphics.vector.ImageVector

/** Info and scan icons, and the cached contacts tab icon the home screen builds once. */
object InfoIconHolder {
    /** The contacts tab icon, built on first use by the home screen. */
    @JvmStatic
    var contactsIcon: ImageVector? = null

    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Info

    @JvmStatic
    fun scanIcon(): ImageVector = Icons.Filled.QrCodeScanner
}
