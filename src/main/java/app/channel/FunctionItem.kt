package app.channel

/** An entry of the chat function panel ("chat_function") under the name the panel's click uses. */
typealias FunctionItem = com.cyrovio.base.endpoint.entity.ChatFunctionMenu
