package viewmodel

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import theme.ThemeManager

/**
 * The saved groups screen's state outside the activity: the colours of its "create new group"
 * action and of its empty-list text, taken from the current theme.
 */
class GroupListViewModel : ViewModel() {
    val actionTextColor: Color get() = ThemeManager.colors.accent
    val emptyTextColor: Color get() = ThemeManager.colors.textTertiary
}
