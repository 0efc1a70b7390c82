package util

/** The permission answer that asks to open the app's settings when refused, as the avatar picker names it. */
typealias PermissionObserver = app.chat.util.PermissionSubscriber
