package colors

/** The app's palette under another name. */
typealias AppColors = app.theme.ThemeColors
