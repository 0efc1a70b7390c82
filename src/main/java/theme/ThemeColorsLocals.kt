package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import app.theme.ThemeColors

/** The palette as a CompositionLocal; screens that provide none read the current theme's palette. */
val LocalThemeColors = compositionLocalOf { ThemeManager.colors }

/** The current palette, under the names the screens use. */
@Composable
@ReadOnlyComposable
fun appColors(): ThemeColors = ThemeManager.colors

@Composable
@ReadOnlyComposable
fun themeColors(): ThemeColors = ThemeManager.colors

@Composable
@ReadOnlyComposable
fun l8Palette(): ThemeColors = ThemeManager.colors

@Composable
@ReadOnlyComposable
fun walletColors(): ThemeColors = ThemeManager.colors
