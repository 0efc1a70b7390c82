package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ReadOnlyComposable
import theme.ThemeManager

/**
 * Access to the current palette. Composable code reads [colors] or [current]; code that holds a
 * composer by hand (and Java) calls colors(composer), getColors(composer) or current(composer).
 */
object AppTheme {
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeManager.colors

    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = ThemeManager.colors

    @Composable
    @ReadOnlyComposable
    fun current(): ThemeColors = ThemeManager.colors

    @JvmStatic
    fun colors(composer: Composer?): ThemeColors = ThemeManager.colors

    @JvmStatic
    fun getColors(composer: Composer?): ThemeColors = ThemeManager.colors

    @JvmStatic
    fun current(composer: Composer?): ThemeColors = ThemeManager.colors
}
