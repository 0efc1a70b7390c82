package conversation

/**
 * The open chat screen, as the chat functions and tool bar items are handed it (the chat detail
 * activity; its channel is in the intent extras "cid" and "ctype").
 */
typealias ConversationContext = android.app.Activity
