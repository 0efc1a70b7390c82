package db

/**
 * The screen that hosts the chat: the chat screen asks the registry for its pinned-message view
 * with it ("get_pinned_message_view").
 */
typealias Analytics = android.app.Activity
