package com.cyrovio.uikit.chat.search.image

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.cyrovio.base.entity.GlobalMessage

/**
 * One image cell of the search grid. A tap opens the viewer at the image's index (selectedIndex); a
 * long press opens its menu (menuMessage holds the message whose menu is open): 转发 forwards the
 * image, 定位到聊天位置 opens the chat at the message. Either choice closes the menu.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun ImageSearchResultItem(
    entry: ImageSearchLoaded,
    context: Context,
    activity: ComponentActivity?,
    menuMessage: MutableState<*>,
    selectedIndex: MutableState<*>,
) {
    val item = entry.item
    val menuState = menuMessage as MutableState<GlobalMessage?>
    ShowSearchBar(
        searchKey = item.url,
        isSimilarMode = menuState.value === item.message,
        onSimilarModeChange = { ImageSearchCountSync(entry, selectedIndex, 0).invoke() },
        onTextClick = { menuState.value = item.message },
        onClear = { ImageSearchClearAction(menuState, 0).invoke() },
        onFirstMenuItem = {
            menuState.value = null
            ImageActionHandler(context, 0).invoke(item)
        },
        onSecondMenuItem = {
            menuState.value = null
            openChatView(activity, item.message)
        },
    )
}
