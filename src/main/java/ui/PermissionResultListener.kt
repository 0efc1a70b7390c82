package ui

/** The permission result callback, under the name some screens import it by. */
typealias PermissionResultListener = app.chat.util.PermissionResultListener
