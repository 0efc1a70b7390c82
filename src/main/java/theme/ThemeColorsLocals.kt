package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import app.theme.ThemeColors

/**
 * The palette as a CompositionLocal. Where none is provided it is the current theme's palette,
 * read on every access, so a theme change recomposes its readers.
 */
val LocalThemeColors = compositionLocalWithComputedDefaultOf { ThemeManager.colors }

/** The current palette, under the names the screens use. */
@Composable
@ReadOnlyComposable
fun appColors(): ThemeColors = LocalThemeColors.current

@Composable
@ReadOnlyComposable
fun themeColors(): ThemeColors = LocalThemeColors.current

@Composable
@ReadOnlyComposable
fun l8Palette(): ThemeColors = LocalThemeColors.current

@Composable
@ReadOnlyComposable
fun walletColors(): ThemeColors = LocalThemeColors.current
