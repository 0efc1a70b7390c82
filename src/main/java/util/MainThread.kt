package util

/** The main-thread poster under the name the chat's IM listeners use. */
typealias MainThread = MainThreadUtils
