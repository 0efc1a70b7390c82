package navigation

import app.channel.ChannelClickData
import app.sort.ConstantsHolder

/** Opens a chat through the app's "chat_show_chat_view" endpoint, as the other chat entries do. */
object ChatNavigator {
    @JvmStatic
    fun open(data: ChannelClickData) {
        ConstantsHolder.dispatch(data, "chat_show_chat_view")
    }
}
