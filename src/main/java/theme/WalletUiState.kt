package theme

import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/** The wallet screens' text colours, taken from the current palette. */
class WalletUiState(val colors: ThemeColors) {
    val primaryTextColor: Color get() = colors.textPrimary
    val secondaryTextColor: Color get() = colors.textSecondary
    val headerTextColor: Color get() = colors.textPrimary
}
