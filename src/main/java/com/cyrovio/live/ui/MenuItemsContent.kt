package com.cyrovio.live.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors
import com.cyrovio.base.entity.PopupMenuItem

/**
 * The entries of the chats tab's "+" dropdown (the "tab_menus" items: start a group chat, add
 * friends, scan), each a [PopupMenuItem] with its icon and text; a tap closes the menu ([expanded]
 * false) and runs the item's click. [changed] is the caller's flags.
 */
class MenuItemsContent(
    private val items: List<*>,
    private val changed: Int,
    private val colors: ThemeColors,
    private val expanded: MutableState<Boolean>,
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, flags: Int) {
        val content: @Composable () -> Unit = {
            for (item in items.filterIsInstance<PopupMenuItem>()) {
                DropdownMenuItem(
                    text = { Text(item.text.toString(), color = colors.textPrimary) },
                    leadingIcon = if (item.iconResourceID != 0) {
                        { Icon(painterResource(item.iconResourceID), contentDescription = null, modifier = Modifier.size(20.dp), tint = colors.textPrimary) }
                    } else {
                        null
                    },
                    onClick = {
                        expanded.value = false
                        item.iClick.onClick()
                    },
                )
            }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit)(composer, 1)
    }
}
