package callbacks

import androidx.activity.ComponentActivity
import androidx.compose.runtime.MutableState
import com.cyrovio.uikit.chat.search.image.ImageActionHandler
import com.cyrovio.uikit.chat.search.image.ImageSearchLoaded
import com.cyrovio.uikit.chat.search.image.openChatView

/**
 * A menu choice of one image search cell (the compiled twin of ImageSearchResultItem's menu). Both
 * close the menu ([menuState]); kind 5 forwards the image from [target] (a Context), kind 6 opens
 * the chat at its message from [target] (the activity, or null).
 */
class EntryAction(
    val entry: ImageSearchLoaded,
    val kind: Int,
    val menuState: MutableState<Int?>,
    val target: Any?,
) : () -> Unit {
    override fun invoke() {
        menuState.value = null
        when (kind) {
            5 -> ImageActionHandler(target, 0).invoke(entry.item)
            else -> openChatView(target as ComponentActivity?, entry.item.message)
        }
    }
}
