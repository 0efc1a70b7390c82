package app.chat

/** The open chat screen (the chat detail activity), as chat functions are handed it. */
typealias ChatContext = android.app.Activity
