package endpoint

import analytics.Analytics

/** The endpoint registry under the name the image viewer's forward action uses to open the chat chooser. */
object ChooseChatManager {
    fun chooseChat(obj: Any?, key: String?): Any? = Analytics.instance.invoke(obj, key)
}
