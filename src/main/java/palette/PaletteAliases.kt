package palette

// The app's palette (app.theme.ThemeColors) under other names.

typealias AppColors = app.theme.ThemeColors

typealias LoginColors = app.theme.ThemeColors

/** The current palette. */
@androidx.compose.runtime.Composable
@androidx.compose.runtime.ReadOnlyComposable
fun n6Colors(): app.theme.ThemeColors = theme.LocalThemeColors.current
