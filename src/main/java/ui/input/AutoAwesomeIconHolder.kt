package ui.input

import android.util.Log
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.outlined.Search
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The search icon of the search bars and menus (filled in the chat menu and search page, outlined
 * in the chat-search field), and the push client's error log line.
 */
object AutoAwesomeIconHolder {
    /** The search page's leading icon. */
    @JvmStatic
    fun icon(): ImageVector = Icons.Filled.Search

    /** The chat menu's search entry. */
    @JvmStatic
    fun searchIcon(): ImageVector = Icons.Filled.Search

    /** The chat-search field's leading icon. */
    @JvmStatic
    fun vector(): ImageVector = Icons.Outlined.Search

    /** Logs a push client error. */
    @JvmStatic
    fun log(message: String) {
        Log.e("mcssdk", message)
    }
}
