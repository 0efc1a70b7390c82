package theme

/** Theme queries for screens outside composition. */
object ThemeUtils {
    @JvmStatic
    fun isDarkTheme(): Boolean = ThemeManager.isDark
}
