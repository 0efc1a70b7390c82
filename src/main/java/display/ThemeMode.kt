package display

import android.content.Context
import theme.ThemeManager

object ThemeMode {
    /** Whether the app is shown in its dark theme (the theme the user picked, applied app-wide). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isDark(context: Context): Boolean = ThemeManager.isDark
}
