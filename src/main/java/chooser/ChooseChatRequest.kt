package chooser

import com.cyrovio.base.endpoint.entity.ChooseChatMenu

/** The "chat_show_choose_chat" request as the image search builds it: callback first, then what to forward. */
fun ChooseChatRequest(callback: Any?, payload: Any?): ChooseChatMenu = ChooseChatMenu(payload, callback)
