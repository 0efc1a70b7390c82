package theme

import android.content.res.Configuration
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.AppContextHolder
import app.theme.ThemeColors

/**
 * Picks the light or dark palette. The "wk_theme_pref" preference holds "light", "dark" or
 * "default" (follow the system's night mode). The palette is snapshot state, so screens that read
 * it recompose when the theme changes.
 */
object ThemeManager {
    var isDark: Boolean by mutableStateOf(false)
        private set

    /** The preference value last applied. */
    var mode: String = "default"
        private set

    val colors: ThemeColors
        get() = if (isDark) ThemeColors.Dark else ThemeColors.Light

    @JvmStatic
    fun applyTheme(pref: String?) {
        mode = pref ?: "default"
        isDark = when (mode) {
            "dark" -> true
            "light" -> false
            else -> systemIsDark()
        }
    }

    private fun systemIsDark(): Boolean {
        val context = AppContextHolder.instance.contextOrNull() ?: return false
        val night = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return night == Configuration.UI_MODE_NIGHT_YES
    }
}
