package palette

// The app's palette (app.theme.ThemeColors) under other names.

typealias AppColors = app.theme.ThemeColors

typealias LoginColors = app.theme.ThemeColors
