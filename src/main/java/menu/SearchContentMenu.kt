package menu

import androidx.activity.ComponentActivity

/**
 * One entry of the "search chat content" menu (by member, by date, by image), registered in the
 * category "str_search_chat_content": its label and what a tap opens for the channel.
 */
class SearchContentMenu(
    @JvmField val text: String?,
    @JvmField val onClick: ((ComponentActivity, String, Byte) -> Unit)?,
)
