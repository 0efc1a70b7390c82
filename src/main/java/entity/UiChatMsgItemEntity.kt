package entity

/** The chat row entity under the package some providers import it from. */
typealias UiChatMsgItemEntity = chatitem.UiChatMsgItemEntity
