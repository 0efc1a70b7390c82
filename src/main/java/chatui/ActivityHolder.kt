package chatui

// The open chat screen, as the chat tool bar's endpoints are handed it.
typealias ActivityHolder = com.cyrovio.uikit.chat.ChatDetailActivity
