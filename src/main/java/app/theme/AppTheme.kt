package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ReadOnlyComposable
import theme.LocalThemeColors
import theme.ThemeManager

/**
 * Access to the current palette (theme.LocalThemeColors). Composable code reads [colors] or
 * [current]; code that holds a composer by hand (and Java) calls colors(composer),
 * getColors(composer) or current(composer).
 */
object AppTheme {
    val colors: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColors.current

    val current: ThemeColors
        @Composable
        @ReadOnlyComposable
        get() = LocalThemeColors.current

    @Composable
    @ReadOnlyComposable
    fun current(): ThemeColors = LocalThemeColors.current

    @JvmStatic
    fun colors(composer: Composer?): ThemeColors = read(composer)

    @JvmStatic
    fun getColors(composer: Composer?): ThemeColors = read(composer)

    @JvmStatic
    fun current(composer: Composer?): ThemeColors = read(composer)

    @OptIn(InternalComposeApi::class)
    private fun read(composer: Composer?): ThemeColors = composer?.consume(LocalThemeColors) ?: ThemeManager.colors
}
