package event

/** An entry of the chat function panel ("chat_function") under the name the chat's actions use. */
typealias ChatFunction = com.cyrovio.base.endpoint.entity.ChatFunctionMenu
