package model

import com.cyrovio.base.endpoint.entity.ChooseChatMenu

/** A "chat_show_choose_chat" request as the image viewer's forward action builds it: callback first, then what to forward. */
class ChooseChatParams(callback: Any?, payload: Any?) : ChooseChatMenu(payload, callback)
